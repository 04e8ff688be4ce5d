// Stand-in for the Android contacts provider (authority com.android.contacts), which Robolectric
// lacks: raw contacts, data rows, contacts, groups, the profile and photos, kept in SQLite.
package providers;

import android.accounts.Account;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactsProvider extends ContentProvider {
    private static final int CONTACTS = 1;
    private static final int CONTACT_ID = 2;
    private static final int CONTACT_LOOKUP = 3;
    private static final int CONTACT_LOOKUP_ID = 4;
    private static final int CONTACT_FILTER = 5;
    private static final int CONTACT_PHOTO = 6;
    private static final int CONTACT_DISPLAY_PHOTO = 7;
    private static final int RAW_CONTACTS = 10;
    private static final int RAW_CONTACT_ID = 11;
    private static final int RAW_CONTACT_DISPLAY_PHOTO = 12;
    private static final int DATA = 20;
    private static final int DATA_ID = 21;
    private static final int PHONES = 22;
    private static final int PHONE_ID = 23;
    private static final int EMAILS = 24;
    private static final int EMAIL_ID = 25;
    private static final int POSTALS = 26;
    private static final int POSTAL_ID = 27;
    private static final int GROUPS = 30;
    private static final int GROUP_ID = 31;
    private static final int GROUPS_SUMMARY = 32;
    private static final int PROFILE = 40;
    private static final int PROFILE_RAW_CONTACTS = 41;
    private static final int PROFILE_RAW_CONTACT_ID = 42;
    private static final int PROFILE_DATA = 43;
    private static final int DISPLAY_PHOTO_ID = 50;

    private static final String[] SCHEMA = {
        "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, name_raw_contact_id INTEGER,"
            + " display_name TEXT, lookup TEXT, starred INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT,"
            + " send_to_voicemail INTEGER NOT NULL DEFAULT 0, pinned INTEGER NOT NULL DEFAULT 0,"
            + " contact_last_updated_timestamp INTEGER, has_phone_number INTEGER NOT NULL DEFAULT 0,"
            + " in_visible_group INTEGER NOT NULL DEFAULT 1, photo_id INTEGER, photo_file_id INTEGER,"
            + " photo_uri TEXT, photo_thumb_uri TEXT, is_user_profile INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
            + " account_type TEXT, account_name TEXT, data_set TEXT, sourceid TEXT,"
            + " version INTEGER NOT NULL DEFAULT 1, dirty INTEGER NOT NULL DEFAULT 0,"
            + " deleted INTEGER NOT NULL DEFAULT 0, starred INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT,"
            + " send_to_voicemail INTEGER NOT NULL DEFAULT 0, aggregation_mode INTEGER NOT NULL DEFAULT 0,"
            + " raw_contact_is_user_profile INTEGER NOT NULL DEFAULT 0,"
            + " sync1 TEXT, sync2 TEXT, sync3 TEXT, sync4 TEXT)",
        "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
            + " mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0,"
            + " is_super_primary INTEGER NOT NULL DEFAULT 0, data_version INTEGER NOT NULL DEFAULT 0,"
            + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT, data7 TEXT,"
            + " data8 TEXT, data9 TEXT, data10 TEXT, data11 TEXT, data12 TEXT, data13 TEXT, data14 TEXT,"
            + " data15 TEXT, data_sync1 TEXT, data_sync2 TEXT, data_sync3 TEXT, data_sync4 TEXT)",
        "CREATE TABLE contact_groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type TEXT,"
            + " account_name TEXT, data_set TEXT, sourceid TEXT, version INTEGER NOT NULL DEFAULT 1,"
            + " dirty INTEGER NOT NULL DEFAULT 0, title TEXT, notes TEXT, system_id TEXT,"
            + " deleted INTEGER NOT NULL DEFAULT 0, group_visible INTEGER NOT NULL DEFAULT 0,"
            + " should_sync INTEGER NOT NULL DEFAULT 1, auto_add INTEGER NOT NULL DEFAULT 0,"
            + " favorites INTEGER NOT NULL DEFAULT 0, group_is_read_only INTEGER NOT NULL DEFAULT 0,"
            + " summ_count INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE photo_files (_id INTEGER PRIMARY KEY AUTOINCREMENT, bytes BLOB)",
        "CREATE TABLE display_name_sources (mimetype TEXT PRIMARY KEY, priority INTEGER)",
        "CREATE TABLE default_account (account_type TEXT, account_name TEXT)",
        // Data rows as the provider shows them: with the raw contact's account and the contact's columns.
        "CREATE VIEW view_data AS SELECT d.*, r.contact_id AS contact_id, r.account_type AS account_type,"
            + " r.account_name AS account_name, r.sourceid AS sourceid, c.display_name AS display_name,"
            + " c.lookup AS lookup, c.starred AS starred, c.custom_ringtone AS custom_ringtone,"
            + " c.send_to_voicemail AS send_to_voicemail, c.in_visible_group AS in_visible_group,"
            + " c.photo_id AS photo_id, c.photo_uri AS photo_uri, c.photo_thumb_uri AS photo_thumb_uri,"
            + " c.contact_last_updated_timestamp AS contact_last_updated_timestamp,"
            + " c.is_user_profile AS is_user_profile"
            + " FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id JOIN contacts c ON r.contact_id = c._id"
    };

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    public ContactsProvider() {
        String a = ContactsContract.AUTHORITY;
        matcher.addURI(a, "contacts", CONTACTS);
        matcher.addURI(a, "contacts/#", CONTACT_ID);
        matcher.addURI(a, "contacts/#/photo", CONTACT_PHOTO);
        matcher.addURI(a, "contacts/#/display_photo", CONTACT_DISPLAY_PHOTO);
        matcher.addURI(a, "contacts/lookup/*", CONTACT_LOOKUP);
        matcher.addURI(a, "contacts/lookup/*/#", CONTACT_LOOKUP_ID);
        matcher.addURI(a, "contacts/filter", CONTACT_FILTER);
        matcher.addURI(a, "contacts/filter/*", CONTACT_FILTER);
        matcher.addURI(a, "raw_contacts", RAW_CONTACTS);
        matcher.addURI(a, "raw_contacts/#", RAW_CONTACT_ID);
        matcher.addURI(a, "raw_contacts/#/display_photo", RAW_CONTACT_DISPLAY_PHOTO);
        matcher.addURI(a, "data", DATA);
        matcher.addURI(a, "data/#", DATA_ID);
        matcher.addURI(a, "data/phones", PHONES);
        matcher.addURI(a, "data/phones/#", PHONE_ID);
        matcher.addURI(a, "data/emails", EMAILS);
        matcher.addURI(a, "data/emails/#", EMAIL_ID);
        matcher.addURI(a, "data/postals", POSTALS);
        matcher.addURI(a, "data/postals/#", POSTAL_ID);
        matcher.addURI(a, "groups", GROUPS);
        matcher.addURI(a, "groups/#", GROUP_ID);
        matcher.addURI(a, "groups_summary", GROUPS_SUMMARY);
        matcher.addURI(a, "profile", PROFILE);
        matcher.addURI(a, "profile/raw_contacts", PROFILE_RAW_CONTACTS);
        matcher.addURI(a, "profile/raw_contacts/#", PROFILE_RAW_CONTACT_ID);
        matcher.addURI(a, "profile/data", PROFILE_DATA);
        matcher.addURI(a, "display_photo/#", DISPLAY_PHOTO_ID);
    }

    @Override
    public boolean onCreate() {
        for (String statement : SCHEMA) {
            db.execSQL(statement);
        }
        // The display name comes from the first of these kinds that a contact has, in this order.
        String[] sources = {StructuredName.CONTENT_ITEM_TYPE, Nickname.CONTENT_ITEM_TYPE,
            Organization.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE};
        for (int i = 0; i < sources.length; i++) {
            ContentValues values = new ContentValues();
            values.put("mimetype", sources[i]);
            values.put("priority", i);
            db.insert("display_name_sources", null, values);
        }
        return true;
    }

    /**
     * Gives null in this stub, unlike the platform provider, which gives the MIME type each
     * contacts URI stands for.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = matcher.match(uri);
        List<String> args = new ArrayList<>();
        String where = join(scope(code, uri, args), selection);
        args.addAll(selectionArgs != null ? Arrays.asList(selectionArgs) : new ArrayList<>());
        String sql = SQLiteQueryBuilder.buildQueryString(false, table(code), projection, where, null, null, sortOrder, null);
        return db.rawQuery(sql, args.toArray(new String[0]));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = matcher.match(uri);
        ContentValues copy = values != null ? new ContentValues(values) : new ContentValues();
        long id;
        switch (code) {
            case RAW_CONTACTS:
            case PROFILE_RAW_CONTACTS:
                id = insertRawContact(copy, code == PROFILE_RAW_CONTACTS);
                break;
            case DATA:
            case PROFILE_DATA:
                id = insertData(copy);
                break;
            case GROUPS:
                id = db.insertOrThrow("contact_groups", "title", copy);
                break;
            // A direct insert into contacts ends here with IllegalArgumentException. The platform
            // provider throws UnsupportedOperationException, because it creates contacts only from
            // raw contacts.
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        refresh();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = matcher.match(uri);
        List<String> args = new ArrayList<>();
        String where = join(scope(code, uri, args), selection);
        args.addAll(selectionArgs != null ? Arrays.asList(selectionArgs) : new ArrayList<>());
        String[] whereArgs = args.toArray(new String[0]);
        int count;
        switch (table(code)) {
            case "contacts":
                ContentValues contactValues = new ContentValues(values);
                contactValues.put("contact_last_updated_timestamp", System.currentTimeMillis());
                // Only the contact row changes here. The platform provider also copies starred,
                // custom ringtone and send to voicemail to the contact's raw contacts.
                count = db.update("contacts", contactValues, where, whereArgs);
                break;
            case "raw_contacts":
                touch("SELECT contact_id FROM raw_contacts WHERE " + where, whereArgs);
                // Version and dirty stay as the caller gives them. The platform provider raises
                // version and sets dirty unless the caller is a sync adapter.
                count = db.update("raw_contacts", values, where, whereArgs);
                break;
            case "view_data":
                touch("SELECT contact_id FROM view_data WHERE " + where, whereArgs);
                count = db.update("data", values, "_id IN (SELECT _id FROM view_data WHERE " + where + ")", whereArgs);
                break;
            default:
                count = db.update("contact_groups", values, where, whereArgs);
                break;
        }
        refresh();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = matcher.match(uri);
        List<String> args = new ArrayList<>();
        String where = join(scope(code, uri, args), selection);
        args.addAll(selectionArgs != null ? Arrays.asList(selectionArgs) : new ArrayList<>());
        String[] whereArgs = args.toArray(new String[0]);
        int count;
        db.beginTransaction();
        try {
            switch (table(code)) {
                case "contacts":
                    String rawIds = "SELECT _id FROM raw_contacts WHERE contact_id IN (SELECT _id FROM contacts WHERE " + where + ")";
                    db.delete("data", "raw_contact_id IN (" + rawIds + ")", whereArgs);
                    db.delete("raw_contacts", "_id IN (" + rawIds + ")", whereArgs);
                    count = db.delete("contacts", where, whereArgs);
                    break;
                case "raw_contacts":
                    db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts WHERE " + where + ")", whereArgs);
                    // Rows are removed at once. The platform provider marks a synced raw contact
                    // DELETED and leaves its removal to the sync adapter.
                    count = db.delete("raw_contacts", where, whereArgs);
                    // A contact goes with its last raw contact.
                    db.delete("contacts", "_id NOT IN (SELECT contact_id FROM raw_contacts)", null);
                    break;
                case "view_data":
                    touch("SELECT contact_id FROM view_data WHERE " + where, whereArgs);
                    count = db.delete("data", "_id IN (SELECT _id FROM view_data WHERE " + where + ")", whereArgs);
                    break;
                default:
                    // Memberships of a deleted group go with it.
                    String groupIds = "SELECT _id FROM contact_groups" + (where != null ? " WHERE " + where : "");
                    db.delete("data", "mimetype = ? AND CAST(data1 AS INTEGER) IN (" + groupIds + ")",
                        concat(new String[] {GroupMembership.CONTENT_ITEM_TYPE}, whereArgs));
                    count = db.delete("contact_groups", where, whereArgs);
                    break;
            }
            deleteUnusedPhotoFiles();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        refresh();
        return count;
    }

    // The batch is applied as one transaction: a failing operation leaves nothing of the batch behind.
    // Back references are resolved by ContentProviderOperation against the results so far. The derived
    // values are recomputed once, when the batch is done.
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        ContentProviderResult[] results;
        db.beginTransaction();
        try {
            results = super.applyBatch(operations);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        refresh();
        return results;
    }

    // The default account for new contacts, as ContactsContract.Settings reads and sets it.
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if ("queryDefaultAccount".equals(method)) {
            Cursor cursor = db.query("default_account", new String[] {"account_type", "account_name"}, null, null, null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    result.putParcelable("key_default_account", new Account(cursor.getString(1), cursor.getString(0)));
                }
            } finally {
                cursor.close();
            }
        } else if ("setDefaultAccount".equals(method)) {
            db.delete("default_account", null, null);
            String name = extras != null ? extras.getString("account_name") : null;
            String type = extras != null ? extras.getString("account_type") : null;
            if (name != null && type != null) {
                ContentValues values = new ContentValues();
                values.put("account_type", type);
                values.put("account_name", name);
                db.insert("default_account", null, values);
            }
        }
        return result;
    }

    // Photos: the thumbnail (data15 of the photo row) under contacts/#/photo, the display photo under
    // contacts/#/display_photo, display_photo/# and raw_contacts/#/display_photo, which also takes a
    // new display photo on write. The stand-in keeps the written image as its own thumbnail, unscaled.
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int code = matcher.match(uri);
        String id = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : null;
        byte[] bytes;
        switch (code) {
            case RAW_CONTACT_DISPLAY_PHOTO:
                if (mode.contains("w")) {
                    try {
                        File file = File.createTempFile("photo", null, getContext().getCacheDir());
                        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file,
                            ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
                        return new PhotoFileDescriptor(fd, this, Long.parseLong(id), file);
                    } catch (IOException e) {
                        throw new FileNotFoundException(e.getMessage());
                    }
                }
                bytes = blob("SELECT bytes FROM photo_files WHERE _id IN (SELECT CAST(data14 AS INTEGER) FROM data"
                    + " WHERE raw_contact_id = ? AND mimetype = ?)", id, Photo.CONTENT_ITEM_TYPE);
                break;
            case CONTACT_PHOTO:
                bytes = blob("SELECT data15 FROM data WHERE _id = (SELECT photo_id FROM contacts WHERE _id = ?)", id);
                break;
            case CONTACT_DISPLAY_PHOTO:
                bytes = blob("SELECT bytes FROM photo_files WHERE _id = (SELECT photo_file_id FROM contacts WHERE _id = ?)", id);
                break;
            case DISPLAY_PHOTO_ID:
                bytes = blob("SELECT bytes FROM photo_files WHERE _id = ?", id);
                break;
            default:
                throw new FileNotFoundException("No files supported at " + uri);
        }
        if (bytes == null) {
            throw new FileNotFoundException("No photo at " + uri);
        }
        try {
            File file = File.createTempFile("photo", null, getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            file.delete();
            return new PhotoFileDescriptor(fd, this, 0, null);
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    // Called when the writer of raw_contacts/#/display_photo closes it: the photo row of that raw
    // contact is created or replaced.
    void storeDisplayPhoto(long rawContactId, byte[] bytes) {
        db.beginTransaction();
        try {
            ContentValues file = new ContentValues();
            file.put("bytes", bytes);
            long fileId = db.insertOrThrow("photo_files", null, file);
            ContentValues values = new ContentValues();
            values.put("data14", fileId);
            values.put("data15", bytes);
            String[] args = {String.valueOf(rawContactId), Photo.CONTENT_ITEM_TYPE};
            if (db.update("data", values, "raw_contact_id = ? AND mimetype = ?", args) == 0) {
                values.put("raw_contact_id", rawContactId);
                values.put("mimetype", Photo.CONTENT_ITEM_TYPE);
                values.put("is_primary", 1);
                values.put("is_super_primary", 1);
                db.insertOrThrow("data", null, values);
            }
            touch("SELECT contact_id FROM raw_contacts WHERE _id = ?", new String[] {String.valueOf(rawContactId)});
            deleteUnusedPhotoFiles();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        refresh();
    }

    // Each new raw contact gets a contact of its own (no aggregation), with a lookup key built from
    // the raw contact id.
    private long insertRawContact(ContentValues values, boolean profile) {
        values.remove("contact_id");
        values.put("raw_contact_is_user_profile", profile ? 1 : 0);
        db.beginTransaction();
        try {
            long rawId = db.insertOrThrow("raw_contacts", null, values);
            ContentValues contact = new ContentValues();
            contact.put("name_raw_contact_id", rawId);
            contact.put("lookup", "0r" + rawId);
            contact.put("is_user_profile", profile ? 1 : 0);
            contact.put("contact_last_updated_timestamp", System.currentTimeMillis());
            if (values.containsKey("starred")) {
                contact.put("starred", values.getAsInteger("starred"));
            }
            if (values.containsKey("custom_ringtone")) {
                contact.put("custom_ringtone", values.getAsString("custom_ringtone"));
            }
            if (values.containsKey("send_to_voicemail")) {
                contact.put("send_to_voicemail", values.getAsInteger("send_to_voicemail"));
            }
            long contactId = db.insertOrThrow("contacts", null, contact);
            ContentValues link = new ContentValues();
            link.put("contact_id", contactId);
            db.update("raw_contacts", link, "_id = ?", new String[] {String.valueOf(rawId)});
            db.setTransactionSuccessful();
            return rawId;
        } finally {
            db.endTransaction();
        }
    }

    // A structured name gets its display name from its parts, or its parts from the display name,
    // whichever is missing.
    private long insertData(ContentValues values) {
        Long rawId = values.getAsLong("raw_contact_id");
        if (rawId == null) {
            throw new IllegalArgumentException("raw_contact_id is required");
        }
        if (values.getAsString("mimetype") == null) {
            throw new IllegalArgumentException("mimetype is required");
        }
        if (StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString("mimetype"))) {
            String[] parts = {"data4", "data2", "data5", "data3", "data6"};
            StringBuilder joined = new StringBuilder();
            for (String part : parts) {
                String value = values.getAsString(part);
                if (value != null && !value.trim().isEmpty()) {
                    joined.append(joined.length() > 0 ? " " : "").append(value.trim());
                }
            }
            String display = values.getAsString("data1");
            if (display == null || display.trim().isEmpty()) {
                if (joined.length() > 0) {
                    values.put("data1", joined.toString());
                }
            } else if (joined.length() == 0) {
                // Splits on spaces only: the first word is the given name, the last the family
                // name, and any words between are the middle name. "Ann Marie Lee" gives Ann,
                // Marie and Lee. The platform provider's name splitter also picks out prefixes and
                // suffixes.
                String[] words = display.trim().split("\\s+");
                values.put("data2", words[0]);
                if (words.length > 1) {
                    values.put("data3", words[words.length - 1]);
                }
                if (words.length > 2) {
                    values.put("data5", String.join(" ", Arrays.copyOfRange(words, 1, words.length - 1)));
                }
            }
        }
        long id = db.insertOrThrow("data", null, values);
        touch("SELECT contact_id FROM raw_contacts WHERE _id = ?", new String[] {String.valueOf(rawId)});
        return id;
    }

    // Photo files no photo row points at any more.
    private void deleteUnusedPhotoFiles() {
        db.delete("photo_files", "_id NOT IN (SELECT CAST(data14 AS INTEGER) FROM data WHERE mimetype = ? AND data14 IS NOT NULL)",
            new String[] {Photo.CONTENT_ITEM_TYPE});
    }

    private void touch(String contactIds, String[] args) {
        db.execSQL("UPDATE contacts SET contact_last_updated_timestamp = ? WHERE _id IN (" + contactIds + ")",
            concat(new String[] {String.valueOf(System.currentTimeMillis())}, args));
    }

    // Recomputes what the provider derives from the rows: each contact's display name, phone flag,
    // photo and visibility (visible unless all its group memberships are in hidden groups), and each
    // group's member count. Inside a batch's transaction this waits for the batch's end.
    private void refresh() {
        if (db.inTransaction()) {
            return;
        }
        String rows = " FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id";
        String ofContact = " WHERE r.contact_id = contacts._id";
        db.execSQL("UPDATE contacts SET display_name = (SELECT d.data1" + rows
                + " JOIN display_name_sources s ON s.mimetype = d.mimetype" + ofContact
                + " AND d.data1 <> '' ORDER BY s.priority, d._id LIMIT 1),"
                + " has_phone_number = EXISTS (SELECT 1" + rows + ofContact + " AND d.mimetype = ?),"
                + " photo_id = (SELECT d._id" + rows + ofContact + " AND d.mimetype = ? AND d.data15 IS NOT NULL"
                + " ORDER BY d.is_super_primary DESC, d._id LIMIT 1),"
                + " in_visible_group = NOT EXISTS (SELECT 1" + rows + ofContact + " AND d.mimetype = ?)"
                + " OR EXISTS (SELECT 1" + rows + " JOIN contact_groups g ON g._id = CAST(d.data1 AS INTEGER)" + ofContact
                + " AND d.mimetype = ? AND g.group_visible = 1 AND g.deleted = 0)",
            new Object[] {Phone.CONTENT_ITEM_TYPE, Photo.CONTENT_ITEM_TYPE, GroupMembership.CONTENT_ITEM_TYPE,
                GroupMembership.CONTENT_ITEM_TYPE});
        db.execSQL("UPDATE contacts SET photo_file_id = (SELECT CAST(data14 AS INTEGER) FROM data WHERE _id = contacts.photo_id),"
                + " photo_thumb_uri = CASE WHEN photo_id IS NULL THEN NULL ELSE ? || _id || ? END",
            new Object[] {ContactsContract.Contacts.CONTENT_URI + "/", "/" + ContactsContract.Contacts.Photo.CONTENT_DIRECTORY});
        db.execSQL("UPDATE contacts SET photo_uri = CASE WHEN photo_file_id IS NULL THEN photo_thumb_uri ELSE ? || photo_file_id END",
            new Object[] {ContactsContract.DisplayPhoto.CONTENT_URI + "/"});
        db.execSQL("UPDATE contact_groups SET summ_count = (SELECT COUNT(DISTINCT r.contact_id)" + rows
                + " WHERE d.mimetype = ? AND CAST(d.data1 AS INTEGER) = contact_groups._id)",
            new Object[] {GroupMembership.CONTENT_ITEM_TYPE});
    }

    private byte[] blob(String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } finally {
            cursor.close();
        }
    }

    private static String table(int code) {
        switch (code) {
            case CONTACTS:
            case CONTACT_ID:
            case CONTACT_LOOKUP:
            case CONTACT_LOOKUP_ID:
            case CONTACT_FILTER:
            case PROFILE:
                return "contacts";
            case RAW_CONTACTS:
            case RAW_CONTACT_ID:
            case PROFILE_RAW_CONTACTS:
            case PROFILE_RAW_CONTACT_ID:
                return "raw_contacts";
            case DATA:
            case DATA_ID:
            case PHONES:
            case PHONE_ID:
            case EMAILS:
            case EMAIL_ID:
            case POSTALS:
            case POSTAL_ID:
            case PROFILE_DATA:
                return "view_data";
            case GROUPS:
            case GROUP_ID:
            case GROUPS_SUMMARY:
                return "contact_groups";
            default:
                throw new IllegalArgumentException("Unknown URI code " + code);
        }
    }

    // The rows a URI stands for, as a selection whose arguments are added to args. The profile is
    // kept apart from the other contacts, as the real provider keeps it in a store of its own.
    private static String scope(int code, Uri uri, List<String> args) {
        switch (code) {
            case CONTACTS:
                return "is_user_profile = 0";
            case CONTACT_ID:
                args.add(uri.getLastPathSegment());
                return "is_user_profile = 0 AND _id = ?";
            case CONTACT_LOOKUP:
            case CONTACT_LOOKUP_ID:
                args.add(uri.getPathSegments().get(2));
                return "is_user_profile = 0 AND lookup = ?";
            case CONTACT_FILTER: {
                String filter = uri.getPathSegments().size() > 2 ? uri.getPathSegments().get(2) : "";
                if (filter.isEmpty()) {
                    return "is_user_profile = 0";
                }
                // The filter matches the start of any word of the display name, or the start of a
                // nickname or an email address.
                String escaped = filter.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
                args.addAll(Arrays.asList(escaped + "%", "\\", "% " + escaped + "%", "\\",
                    Nickname.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE, escaped + "%", "\\"));
                return "is_user_profile = 0 AND (display_name LIKE ? ESCAPE ? OR display_name LIKE ? ESCAPE ?"
                    + " OR _id IN (SELECT contact_id FROM view_data WHERE mimetype IN (?, ?) AND data1 LIKE ? ESCAPE ?))";
            }
            case PROFILE:
                return "is_user_profile = 1";
            case RAW_CONTACTS:
                return "raw_contact_is_user_profile = 0";
            case RAW_CONTACT_ID:
                args.add(uri.getLastPathSegment());
                return "raw_contact_is_user_profile = 0 AND _id = ?";
            case PROFILE_RAW_CONTACTS:
                return "raw_contact_is_user_profile = 1";
            case PROFILE_RAW_CONTACT_ID:
                args.add(uri.getLastPathSegment());
                return "raw_contact_is_user_profile = 1 AND _id = ?";
            case DATA:
                return "is_user_profile = 0";
            case DATA_ID:
                args.add(uri.getLastPathSegment());
                return "is_user_profile = 0 AND _id = ?";
            case PHONES:
            case EMAILS:
            case POSTALS:
                args.add(kind(code));
                return "is_user_profile = 0 AND mimetype = ?";
            case PHONE_ID:
            case EMAIL_ID:
            case POSTAL_ID:
                args.add(kind(code));
                args.add(uri.getLastPathSegment());
                return "is_user_profile = 0 AND mimetype = ? AND _id = ?";
            case PROFILE_DATA:
                return "is_user_profile = 1";
            case GROUP_ID:
                args.add(uri.getLastPathSegment());
                return "_id = ?";
            default:
                return null;
        }
    }

    private static String kind(int code) {
        switch (code) {
            case PHONES:
            case PHONE_ID:
                return Phone.CONTENT_ITEM_TYPE;
            case EMAILS:
            case EMAIL_ID:
                return Email.CONTENT_ITEM_TYPE;
            default:
                return StructuredPostal.CONTENT_ITEM_TYPE;
        }
    }

    private static String join(String scope, String selection) {
        if (scope == null || scope.isEmpty()) {
            return selection;
        }
        if (selection == null || selection.isEmpty()) {
            return scope;
        }
        return "(" + scope + ") AND (" + selection + ")";
    }

    private static String[] concat(String[] first, String[] second) {
        List<String> all = new ArrayList<>(Arrays.asList(first));
        if (second != null) {
            all.addAll(Arrays.asList(second));
        }
        return all.toArray(new String[0]);
    }
}
