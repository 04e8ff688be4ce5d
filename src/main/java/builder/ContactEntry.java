package builder;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import accounts.AccountKey;
import collections.EmptyLists;
import contact.ContactData;
import contact.ContactMetadata;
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

// Collects one contact's row, data rows, accounts and identifiers while they are read.
public final class ContactEntry {
    public final String contactId;
    public String displayName;
    public PhotoData photo;
    public StructuredName name;
    public Boolean starred;
    public String ringtone;
    public Boolean sendToVoicemail;
    public String sortKey;
    public Boolean hasPhone;
    public Long lastUpdated;
    public String lookupKey;
    /**
     * These lists start empty, so a kind of data with no rows gives an empty list, not null.
     */
    public final List<PhoneEntry> phones = new ArrayList<>();
    public final List<EmailData> emails = new ArrayList<>();
    public final List<AddressData> addresses = new ArrayList<>();
    public final List<OrganizationData> organizations = new ArrayList<>();
    public final List<EventData> events = new ArrayList<>();
    public final List<WebsiteData> websites = new ArrayList<>();
    public final List<RelationData> relations = new ArrayList<>();
    public final List<NoteData> notes = new ArrayList<>();
    public final List<SocialMediaData> ims = new ArrayList<>();
    public final List<String> nicknames = new ArrayList<>();
    public final List<IdentifierEntry> identifiers = new ArrayList<>();
    // The accounts the contact's raw contacts belong to.
    public List<AccountKey> extras = EmptyLists.LIST;

    public ContactEntry(String contactId) {
        this.contactId = contactId;
    }

    // Only requested properties were read, so everything collected is handed on; the first nickname
    // joins the name.
    public ContactData toContactData(Set<String> properties, ContentResolver resolver) {
        StructuredName fullName = name;
        // Only the first nickname is used, and the rest are dropped. Without a name, a
        // StructuredName holding just that nickname is built.
        if (!nicknames.isEmpty()) {
            fullName = fullName != null ? fullName.withNickname(nicknames.get(0))
                    : new StructuredName(null, null, null, null, null, null, null, null, null, null, nicknames.get(0));
        }
        // The collected lists are passed along with no copy made here. ims fills the social media
        // slot of ContactData.
        return new ContactData(contactId, displayName, photo, fullName, phones, emails, addresses, organizations,
                websites, ims, events, relations, notes, starred, ringtone, sendToVoicemail, lastUpdated, lookupKey,
                identifiers, extras, new ContactMetadata(properties));
    }
}
