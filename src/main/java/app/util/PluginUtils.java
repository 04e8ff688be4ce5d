package app.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import accounts.AccountKey;

import app.contacts2.AddressDeleteOperation;
import app.contacts2.AddressUpdateOperation;
import app.contacts2.ContactDeleteOperations;
import app.contacts2.EmailDeleteOperation;
import app.contacts2.EmailUpdateOperation;
import app.contacts2.EventDeleteOperation;
import app.contacts2.EventUpdateOperation;
import app.contacts2.NoteDeleteOperation;
import app.contacts2.NoteUpdateOperation;
import app.contacts2.OrganizationDeleteOperation;
import app.contacts2.OrganizationUpdateOperation;
import app.contacts2.PhoneDeleteOperation;
import app.contacts2.PhoneUpdateOperation;
import app.contacts2.RelationDeleteOperation;
import app.contacts2.RelationUpdateOperation;
import app.contacts2.SocialMediaDeleteOperation;
import app.contacts2.SocialMediaUpdateOperation;
import app.contacts2.WebsiteDeleteOperation;
import app.contacts2.WebsiteUpdateOperation;

import kotlin.jvm.functions.Function1;

import contact.ContactData;

import data.AddressData;
import data.EmailData;
import data.EventData;
import data.ExtraField;
import data.NoteData;
import data.OrganizationData;
import data.RelationData;
import data.SocialMediaData;
import data.WebsiteData;

import fields.PhoneEntry;
import fields.StructuredName;

import lambdas.BatchLambda;

import typemapping.AddressTypeMapper;
import typemapping.EmailTypeMapper;
import typemapping.EventTypeMapper;
import typemapping.PhoneTypeMapper;
import typemapping.RelationTypeMapper;
import typemapping.SocialMediaTypeMapper;
import typemapping.WebsiteTypeMapper;

import kotlin.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

import kotlin.collections.ArraysKt;

public final class PluginUtils {
    private PluginUtils() {
    }

    public static byte[] readAllBytes(InputStream input) throws IOException {
        return input.readAllBytes();
    }

    /**
     * Duplicate values collapse into one element.
     */
    public static Set setOf(String[] values) {
        return ArraysKt.toSet(values);
    }

    /**
     * null, the empty string and whitespace-only strings all count as blank.
     */
    public static boolean isNotBlank(String value) {
        return value != null && !value.isBlank();
    }

    public static ContactData fromMap(Map map) {
        return ContactData.fromMap(map);
    }

    // The raw-contact insert at rawContactIndex, then one insert per data item, each pointing back at
    // it. The mapper tells whether the contact's first operation, at batch position startOpIndex,
    // may be a yield point.
    public static List buildInsertOperations(ContactData contact, AccountKey account, int rawContactIndex, int startOpIndex, BatchLambda mapper) {
        ArrayList operations = new ArrayList();
        ContentProviderOperation.Builder rawContact = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
        // Without an account, the raw contact gets no account columns.
        if (account != null) {
            rawContact.withValue("account_type", account.type);
            rawContact.withValue("account_name", account.name);
        }
        // A null mapper means no yield point. Otherwise the mapper's answer for startOpIndex
        // decides.
        rawContact.withYieldAllowed(mapper != null && ((Boolean) mapper.invoke(Integer.valueOf(startOpIndex))).booleanValue());
        operations.add(rawContact.build());
        StructuredName name = contact.name;
        if (name != null) {
            // A null raw contact id makes the name row back-reference the insert at
            // rawContactIndex. That index must be the position the first returned operation takes
            // in the final batch.
            operations.add(name.insertName(null, rawContactIndex, false));
            // A nickname row is added only when the nickname is non-empty.
            if (StructuredName.nonEmptyOrNull(name.nickname) != null) {
                operations.add(name.insertNickname(null, rawContactIndex, false));
            }
        }
        // Example: a name without a nickname, one phone and two emails give 4 operations. The raw
        // contact comes first, then the name, the phone and both emails.
        for (List items : dataLists(contact)) {
            for (Object item : items) {
                operations.add(insertData(item, null, rawContactIndex));
            }
        }
        return operations;
    }

    // The update of the Contacts row with the contact-level values, or null when there are none.
    public static ContentProviderOperation contactOperation(long contactId, ContactData contact) {
        ContentValues values = new ContentValues();
        if (contact.isFavorite != null) {
            values.put("starred", flag(contact.isFavorite));
        }
        if (contact.ringtone != null) {
            values.put("custom_ringtone", contact.ringtone);
        }
        if (contact.sendToVoicemail != null) {
            values.put("send_to_voicemail", flag(contact.sendToVoicemail));
        }
        if (values.size() == 0) {
            return null;
        }
        return ContentProviderOperation.newUpdate(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId))
                .withValues(values).build();
    }

    // Changes only the given properties. Items are matched by their dataId: an existing item missing
    // from updated is deleted, an updated item with a dataId is updated, one without is inserted into
    // rawContactId.
    public static List buildUpdateOperations(ContentResolver resolver, ContactData existing, ContactData updated, Set properties, long rawContactId) {
        ArrayList operations = new ArrayList();
        if (properties.contains("name")) {
            new ContactDeleteOperations(updated, operations, rawContactId).invoke();
        }
        if (properties.contains("phone")) {
            diff(existing.phones, updated.phones, item -> ((PhoneEntry) item).metadata, PhoneUpdateOperation.INSTANCE, PhoneDeleteOperation.INSTANCE, rawContactId, operations);
        }
        if (properties.contains("email")) {
            diff(existing.emails, updated.emails, item -> ((EmailData) item).metadata, EmailUpdateOperation.INSTANCE, EmailDeleteOperation.INSTANCE, rawContactId, operations);
        }
        if (properties.contains("address")) {
            diff(existing.addresses, updated.addresses, item -> ((AddressData) item).metadata, AddressUpdateOperation.INSTANCE, AddressDeleteOperation.INSTANCE, rawContactId, operations);
        }
        if (properties.contains("organization")) {
            diff(existing.organizations, updated.organizations, item -> ((OrganizationData) item).metadata, OrganizationUpdateOperation.INSTANCE, OrganizationDeleteOperation.INSTANCE, rawContactId, operations);
        }
        if (properties.contains("website")) {
            diff(existing.websites, updated.websites, item -> ((WebsiteData) item).metadata, WebsiteUpdateOperation.INSTANCE, WebsiteDeleteOperation.INSTANCE, rawContactId, operations);
        }
        if (properties.contains("socialMedia")) {
            diff(existing.socialMedias, updated.socialMedias, item -> ((SocialMediaData) item).metadata, SocialMediaUpdateOperation.INSTANCE, SocialMediaDeleteOperation.INSTANCE, rawContactId, operations);
        }
        if (properties.contains("event")) {
            diff(existing.events, updated.events, item -> ((EventData) item).metadata, EventUpdateOperation.INSTANCE, EventDeleteOperation.INSTANCE, rawContactId, operations);
        }
        if (properties.contains("relation")) {
            diff(existing.relations, updated.relations, item -> ((RelationData) item).metadata, RelationUpdateOperation.INSTANCE, RelationDeleteOperation.INSTANCE, rawContactId, operations);
        }
        if (properties.contains("note")) {
            diff(existing.notes, updated.notes, item -> ((NoteData) item).metadata, NoteUpdateOperation.INSTANCE, NoteDeleteOperation.INSTANCE, rawContactId, operations);
        }
        ContentValues values = new ContentValues();
        // A column is written only when its property was requested and its value changed. A null
        // favorite or voicemail flag writes 0, and a null ringtone writes null.
        if (properties.contains("favorite") && !Objects.equals(existing.isFavorite, updated.isFavorite)) {
            values.put("starred", flag(updated.isFavorite));
        }
        if (properties.contains("ringtone") && !Objects.equals(existing.ringtone, updated.ringtone)) {
            values.put("custom_ringtone", updated.ringtone);
        }
        if (properties.contains("sendToVoicemail") && !Objects.equals(existing.sendToVoicemail, updated.sendToVoicemail)) {
            values.put("send_to_voicemail", flag(updated.sendToVoicemail));
        }
        if (values.size() > 0) {
            operations.add(ContentProviderOperation.newUpdate(ContactsContract.Contacts.CONTENT_URI.buildUpon()
                    .appendPath(existing.id).build()).withValues(values).build());
        }
        return operations;
    }

    private static void diff(List existing, List updated, Function<Object, ExtraField> metadata, Function1 update, Function1 delete, long rawContactId, List operations) {
        // kept never holds null. So an existing item whose dataId is null is always deleted, while
        // one with null metadata is never deleted.
        Set kept = new HashSet();
        for (Object item : updated) {
            ExtraField field = metadata.apply(item);
            if (field != null && field.dataId != null) {
                kept.add(field.dataId);
            }
        }
        // Deletes come before the updates and inserts in the batch. Example: existing ids 1 and 2,
        // updated holds id 2 and a new item. The result deletes 1, updates 2 and inserts the new
        // item.
        for (Object item : existing) {
            ExtraField field = metadata.apply(item);
            if (field != null && !kept.contains(field.dataId)) {
                operations.add(delete.invoke(item));
            }
        }
        for (Object item : updated) {
            ExtraField field = metadata.apply(item);
            // The insert gets the known rawContactId, so the back-reference index 0 is never used.
            operations.add(field != null && field.dataId != null ? update.invoke(item) : insertData(item, Long.valueOf(rawContactId), 0));
        }
    }

    /**
     * The order of these lists fixes the order of the insert operations.
     */
    private static List[] dataLists(ContactData contact) {
        return new List[] { contact.phones, contact.emails, contact.addresses, contact.organizations, contact.websites,
            contact.socialMedias, contact.events, contact.relations, contact.notes };
    }

    /**
     * null and false both become 0, and only true becomes 1.
     */
    private static int flag(Boolean value) {
        return value != null && value.booleanValue() ? 1 : 0;
    }

    // The insert of one data item, with the columns its update operation writes.
    private static ContentProviderOperation insertData(Object item, Long rawContactId, int rawContactIndex) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        // A known raw contact id wins. Without one, the row refers back to the operation at batch
        // position rawContactIndex.
        if (rawContactId != null) {
            builder.withValue("raw_contact_id", rawContactId);
        } else {
            builder.withValueBackReference("raw_contact_id", rawContactIndex);
        }
        if (item instanceof PhoneEntry) {
            PhoneEntry phone = (PhoneEntry) item;
            builder.withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", phone.number);
            com.bumptech.glide.SharedHelpers.withTypeAndLabel(builder, PhoneTypeMapper.toPair(phone.type.type, phone.type.label));
            com.bumptech.glide.SharedHelpers.withPrimary(builder, phone.isPrimary);
        } else if (item instanceof EmailData) {
            EmailData email = (EmailData) item;
            builder.withValue("mimetype", "vnd.android.cursor.item/email_v2").withValue("data1", email.address);
            com.bumptech.glide.SharedHelpers.withTypeAndLabel(builder, EmailTypeMapper.toPair(email.type.type, email.type.label));
            com.bumptech.glide.SharedHelpers.withPrimary(builder, email.isPrimary);
        } else if (item instanceof AddressData) {
            AddressData address = (AddressData) item;
            builder.withValue("mimetype", "vnd.android.cursor.item/postal-address_v2").withValue("data1", address.formattedAddress)
                    .withValue("data4", address.street).withValue("data5", address.pobox).withValue("data6", address.neighborhood)
                    .withValue("data7", address.city).withValue("data8", address.region).withValue("data9", address.postcode)
                    .withValue("data10", address.country);
            com.bumptech.glide.SharedHelpers.withTypeAndLabel(builder, AddressTypeMapper.toPair(address.type.type, address.type.label));
        } else if (item instanceof OrganizationData) {
            OrganizationData organization = (OrganizationData) item;
            builder.withValue("mimetype", "vnd.android.cursor.item/organization").withValue("data1", organization.company)
                    .withValue("data4", organization.title).withValue("data5", organization.department)
                    .withValue("data6", organization.jobDescription).withValue("data7", organization.symbol)
                    .withValue("data8", organization.phoneticName).withValue("data9", organization.officeLocation);
        } else if (item instanceof WebsiteData) {
            WebsiteData website = (WebsiteData) item;
            builder.withValue("mimetype", "vnd.android.cursor.item/website").withValue("data1", website.url);
            com.bumptech.glide.SharedHelpers.withTypeAndLabel(builder, WebsiteTypeMapper.toPair(website.type.type, website.type.label));
        } else if (item instanceof SocialMediaData) {
            SocialMediaData socialMedia = (SocialMediaData) item;
            // The social media pair goes into data5 and data6 rather than through
            // withTypeAndLabel.
            Pair protocol = SocialMediaTypeMapper.toPair(socialMedia.type.type, socialMedia.type.label);
            builder.withValue("mimetype", "vnd.android.cursor.item/im").withValue("data1", socialMedia.handle)
                    .withValue("data5", protocol.getFirst()).withValue("data6", protocol.getSecond());
        } else if (item instanceof EventData) {
            EventData event = (EventData) item;
            builder.withValue("mimetype", "vnd.android.cursor.item/contact_event").withValue("data1", event.getStartDate());
            com.bumptech.glide.SharedHelpers.withTypeAndLabel(builder, EventTypeMapper.toPair(event.type.type, event.type.label));
        } else if (item instanceof RelationData) {
            RelationData relation = (RelationData) item;
            builder.withValue("mimetype", "vnd.android.cursor.item/relation").withValue("data1", relation.name);
            com.bumptech.glide.SharedHelpers.withTypeAndLabel(builder, RelationTypeMapper.toPair(relation.type.type, relation.type.label));
        } else {
            // Any item not matched above is cast to NoteData, so an item of another type throws
            // ClassCastException.
            builder.withValue("mimetype", "vnd.android.cursor.item/note").withValue("data1", ((NoteData) item).note);
        }
        return builder.build();
    }

    // The sound's MIME type, as its provider reports it.
    public static String ringtoneDetails(Context context, Uri uri) {
        return context.getContentResolver().getType(uri);
    }

    public static Map ringtoneToMap(Context context, Uri uri, String title, String details, boolean withMetadata) {
        // Only "uri" is written unless withMetadata is set. With it, title and details are stored
        // even when null.
        Map map = new LinkedHashMap();
        map.put("uri", uri.toString());
        if (withMetadata) {
            map.put("title", title);
            map.put("details", details);
        }
        return map;
    }
}
