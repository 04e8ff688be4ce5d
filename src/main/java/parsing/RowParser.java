package parsing;

import android.database.Cursor;

import java.util.Set;

import builder.ContactEntry;
import cursors.ColumnReader;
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
import fields.PhotoData;
import fields.StructuredName;
import typemapping.AddressTypeMapper;
import typemapping.EmailTypeMapper;
import typemapping.EventTypeMapper;
import typemapping.PhoneTypeMapper;
import typemapping.RelationTypeMapper;
import typemapping.SocialMediaTypeMapper;
import typemapping.WebsiteTypeMapper;

// Reads a contacts row and the data rows of a contact into its ContactEntry, for the requested
// properties only.
public final class RowParser {
    private RowParser() {
    }

    /**
     * The display name is read whatever keys were requested; the other columns only when their key
     * is present.
     */
    public static void readContactFields(Cursor cursor, Set<String> keys, ContactEntry entry) {
        entry.displayName = ColumnReader.getString(cursor, "display_name");
        if (keys.contains("favorite")) {
            entry.starred = flag(cursor, "starred");
        }
        if (keys.contains("ringtone")) {
            entry.ringtone = ColumnReader.getString(cursor, "custom_ringtone");
        }
        if (keys.contains("sendToVoicemail")) {
            entry.sendToVoicemail = flag(cursor, "send_to_voicemail");
        }
        if (keys.contains("timestamp")) {
            entry.lastUpdated = ColumnReader.getLong(cursor, "contact_last_updated_timestamp");
        }
        if (keys.contains("identifiers")) {
            // The lookup key is read under the identifiers key.
            entry.lookupKey = ColumnReader.getString(cursor, "lookup");
        }
    }

    /**
     * Rows with no MIME type, or a type not listed, are ignored. List kinds append, so repeated
     * rows accumulate.
     */
    public static void readDataRow(Cursor cursor, Set<String> keys, ContactEntry entry) {
        String mimeType = ColumnReader.getString(cursor, "mimetype");
        if (mimeType == null) {
            return;
        }
        // Each item keeps the data row's _id and raw_contact_id.
        ExtraField metadata = new ExtraField(ColumnReader.getString(cursor, "_id"), ColumnReader.getString(cursor, "raw_contact_id"));
        String data1 = ColumnReader.getString(cursor, "data1");
        // For most kinds data2 is the type and data3 the custom label; the name row uses data3 as
        // family name, and the IM row keeps its protocol in data5 and data6.
        Long type = ColumnReader.getLong(cursor, "data2");
        String label = ColumnReader.getString(cursor, "data3");
        switch (mimeType) {
            case "vnd.android.cursor.item/name":
                if (keys.contains("name")) {
                    // Style and nickname are left null here; nicknames come from their own rows. A
                    // later name row replaces an earlier one.
                    entry.name = new StructuredName(data1, text(cursor, "data2"), label,
                            text(cursor, "data4"), text(cursor, "data5"), text(cursor, "data6"), text(cursor, "data7"),
                            text(cursor, "data8"), text(cursor, "data9"), null, null);
                }
                break;
            case "vnd.android.cursor.item/nickname":
                // Nicknames are read under the name key; null ones are skipped.
                if (keys.contains("name") && data1 != null) {
                    entry.nicknames.add(data1);
                }
                break;
            case "vnd.android.cursor.item/phone_v2":
                if (keys.contains("phone")) {
                    // data4 is the normalized number.
                    entry.phones.add(new PhoneEntry(data1, text(cursor, "data4"), flag(cursor, "is_primary"),
                            PhoneTypeMapper.fromType(type, label), metadata));
                }
                break;
            case "vnd.android.cursor.item/email_v2":
                if (keys.contains("email")) {
                    entry.emails.add(new EmailData(data1, flag(cursor, "is_primary"), EmailTypeMapper.fromType(type, label), metadata));
                }
                break;
            case "vnd.android.cursor.item/postal-address_v2":
                if (keys.contains("address")) {
                    entry.addresses.add(new AddressData(data1, text(cursor, "data4"), text(cursor, "data5"),
                            text(cursor, "data6"), text(cursor, "data7"), text(cursor, "data8"), text(cursor, "data9"),
                            text(cursor, "data10"), AddressTypeMapper.fromType(type, label), metadata));
                }
                break;
            case "vnd.android.cursor.item/organization":
                if (keys.contains("organization")) {
                    entry.organizations.add(new OrganizationData(data1, text(cursor, "data4"), text(cursor, "data5"),
                            text(cursor, "data6"), text(cursor, "data7"), text(cursor, "data8"), text(cursor, "data9"), metadata));
                }
                break;
            case "vnd.android.cursor.item/website":
                if (keys.contains("website")) {
                    entry.websites.add(new WebsiteData(data1, WebsiteTypeMapper.fromType(type, label), metadata));
                }
                break;
            case "vnd.android.cursor.item/im":
                if (keys.contains("socialMedia")) {
                    // The IM type is the protocol, not data2 and data3.
                    entry.ims.add(new SocialMediaData(data1, SocialMediaTypeMapper.fromType(
                            ColumnReader.getLong(cursor, "data5"), text(cursor, "data6")), metadata));
                }
                break;
            case "vnd.android.cursor.item/contact_event":
                if (keys.contains("event")) {
                    entry.events.add(new EventData(data1, EventTypeMapper.fromType(type, label), metadata));
                }
                break;
            case "vnd.android.cursor.item/relation":
                if (keys.contains("relation")) {
                    entry.relations.add(new RelationData(data1, RelationTypeMapper.fromType(type, label), metadata));
                }
                break;
            case "vnd.android.cursor.item/note":
                if (keys.contains("note")) {
                    entry.notes.add(new NoteData(data1, metadata));
                }
                break;
            case "vnd.android.cursor.item/photo":
                // Only the thumbnail blob in data15 is read; the full-size image stays null. A
                // missing column or a null blob leaves the photo unchanged.
                int index = cursor.getColumnIndex("data15");
                if (keys.contains("photoThumbnail") && index >= 0 && !cursor.isNull(index)) {
                    PhotoData photo = new PhotoData(cursor.getBlob(index), null);
                    // merge keeps an existing thumbnail, so the first photo row with a blob wins.
                    entry.photo = entry.photo != null ? entry.photo.merge(photo) : photo;
                }
                break;
            default:
                break;
        }
    }

    private static String text(Cursor cursor, String column) {
        return ColumnReader.getString(cursor, column);
    }

    /**
     * Any non-zero value is true; a null value stays null rather than false.
     */
    private static Boolean flag(Cursor cursor, String column) {
        Long value = ColumnReader.getLong(cursor, column);
        return value != null ? Boolean.valueOf(value.longValue() != 0) : null;
    }
}
