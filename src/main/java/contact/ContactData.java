package contact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import accounts.AccountKey;
import collections.EmptyLists;
import data.AddressData;
import data.EmailData;
import data.EventData;
import data.NoteData;
import data.OrganizationData;
import data.RelationData;
import data.SocialMediaData;
import data.WebsiteData;
import fields.PhoneEntry;
import fields.PhotoData;
import fields.StructuredName;
import model.IdentifierEntry;

// A contact as the plug-in hands it over the channel: its fields, data items and the properties it was
// fetched with.
public final class ContactData {
    public final String id;
    public final String displayName;
    public final PhotoData photo;
    public final StructuredName name;
    public final List<PhoneEntry> phones;
    public final List<EmailData> emails;
    public final List<AddressData> addresses;
    public final List<OrganizationData> organizations;
    public final List<WebsiteData> websites;
    public final List<SocialMediaData> socialMedias;
    public final List<EventData> events;
    public final List<RelationData> relations;
    public final List<NoteData> notes;
    public final Boolean isFavorite;
    public final String ringtone;
    public final Boolean sendToVoicemail;
    public final Long lastUpdated;
    public final String lookupKey;
    public final List<IdentifierEntry> identifiers;
    public final List<AccountKey> accounts;
    public final ContactMetadata metadata;

    /**
     * The lists are stored as passed, not copied. toMap needs every list to be non-null.
     */
    public ContactData(String id, String displayName, PhotoData photo, StructuredName name, List phones, List emails,
            List addresses, List organizations, List websites, List socialMedias, List events, List relations,
            List notes, Boolean isFavorite, String ringtone, Boolean sendToVoicemail, Long lastUpdated,
            String lookupKey, List identifiers, List accounts, ContactMetadata metadata) {
        this.id = id;
        this.displayName = displayName;
        this.photo = photo;
        this.name = name;
        this.phones = phones;
        this.emails = emails;
        this.addresses = addresses;
        this.organizations = organizations;
        this.websites = websites;
        this.socialMedias = socialMedias;
        this.events = events;
        this.relations = relations;
        this.notes = notes;
        this.isFavorite = isFavorite;
        this.ringtone = ringtone;
        this.sendToVoicemail = sendToVoicemail;
        this.lastUpdated = lastUpdated;
        this.lookupKey = lookupKey;
        this.identifiers = identifiers;
        this.accounts = accounts;
        this.metadata = metadata;
    }

    // The mask is the Kotlin default-arguments mask of the call; what it leaves out is empty or null.
    public ContactData(String id, String displayName, List phones, int mask) {
        // Everything except id, displayName and phones is null or the shared EmptyLists.LIST.
        this(id, displayName, null, null, phones, EmptyLists.LIST, EmptyLists.LIST, EmptyLists.LIST, EmptyLists.LIST,
                EmptyLists.LIST, EmptyLists.LIST, EmptyLists.LIST, EmptyLists.LIST, null, null, null, null, null,
                EmptyLists.LIST, EmptyLists.LIST, null);
    }

    /**
     * The keys are the channel contract and must match fromMap. A null photo, name or metadata
     * stays null; a null list would throw in toMaps.
     */
    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("id", id);
        map.put("displayName", displayName);
        map.put("photo", photo != null ? photo.toMap() : null);
        map.put("name", name != null ? name.toMap() : null);
        map.put("phones", toMaps(phones, item -> ((PhoneEntry) item).toMap()));
        map.put("emails", toMaps(emails, item -> ((EmailData) item).toMap()));
        map.put("addresses", toMaps(addresses, item -> ((AddressData) item).toMap()));
        map.put("organizations", toMaps(organizations, item -> ((OrganizationData) item).toMap()));
        map.put("websites", toMaps(websites, item -> ((WebsiteData) item).toMap()));
        map.put("socialMedias", toMaps(socialMedias, item -> ((SocialMediaData) item).toMap()));
        map.put("events", toMaps(events, item -> ((EventData) item).toMap()));
        map.put("relations", toMaps(relations, item -> ((RelationData) item).toMap()));
        map.put("notes", toMaps(notes, item -> ((NoteData) item).toMap()));
        map.put("isFavorite", isFavorite);
        map.put("ringtone", ringtone);
        map.put("sendToVoicemail", sendToVoicemail);
        map.put("lastUpdated", lastUpdated);
        map.put("lookupKey", lookupKey);
        map.put("identifiers", toMaps(identifiers, item -> ((IdentifierEntry) item).toMap()));
        map.put("accounts", toMaps(accounts, item -> ((AccountKey) item).toMap()));
        map.put("metadata", metadata != null ? metadata.toMap() : null);
        return map;
    }

    // The inverse of toMap for what an update or insert writes back; identifiers and accounts are
    // read from the device, not from the map.
    public static ContactData fromMap(Map map) {
        // Numbers may arrive over the channel as Integer or Long, so any Number is accepted.
        Number lastUpdated = (Number) map.get("lastUpdated");
        // A missing or non-list data list becomes an empty list, so toMap on the result never
        // meets a null list.
        return new ContactData((String) map.get("id"), (String) map.get("displayName"),
                PhotoData.fromMap(map.get("photo")), StructuredName.fromMap(map.get("name")),
                fromMaps(map.get("phones"), PhoneEntry::fromMap), fromMaps(map.get("emails"), EmailData::fromMap),
                fromMaps(map.get("addresses"), AddressData::fromMap),
                fromMaps(map.get("organizations"), OrganizationData::fromMap),
                fromMaps(map.get("websites"), WebsiteData::fromMap),
                fromMaps(map.get("socialMedias"), SocialMediaData::fromMap),
                fromMaps(map.get("events"), EventData::fromMap), fromMaps(map.get("relations"), RelationData::fromMap),
                fromMaps(map.get("notes"), NoteData::fromMap), (Boolean) map.get("isFavorite"),
                (String) map.get("ringtone"), (Boolean) map.get("sendToVoicemail"),
                lastUpdated != null ? Long.valueOf(lastUpdated.longValue()) : null, (String) map.get("lookupKey"),
                EmptyLists.LIST, EmptyLists.LIST, ContactMetadata.fromMap(map.get("metadata")));
    }

    private static List toMaps(List items, Function<Object, Map> toMap) {
        // items must not be null; the capacity matches the item count.
        ArrayList maps = new ArrayList(items.size());
        for (Object item : items) {
            maps.add(toMap.apply(item));
        }
        return maps;
    }

    private static List fromMaps(Object value, Function<Map, Object> fromMap) {
        ArrayList items = new ArrayList();
        // Anything but a List gives an empty list. Its elements must be Maps, or the cast throws.
        if (value instanceof List) {
            for (Object item : (List) value) {
                items.add(fromMap.apply((Map) item));
            }
        }
        return items;
    }
}
