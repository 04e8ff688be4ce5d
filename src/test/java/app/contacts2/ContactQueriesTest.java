package app.contacts2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import accounts.AccountKey;
import app.storage.Mounted;
import app.storage.Removed;
import app.storage.UsbState;
import contact.ContactData;
import cursors.ColumnReader;
import data.EventData;
import fields.PhoneEntry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import providers.Providers;
import typemapping.TypeAndLabel;

@RunWith(RobolectricTestRunner.class)
public class ContactQueriesTest {
    /**
     * Arbitrary bytes, checked to come back unchanged as the photo thumbnail.
     */
    private static final byte[] THUMB = {1, 2, 3};
    private ContentResolver resolver;
    private String ann;
    private String bob;
    private String cy;
    private String group;

    @Before
    public void setUp() {
        Providers.registerContacts();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("title", "Friends");
        values.put("group_visible", 1);
        // A visible group that Bob is put into, for the group filter.
        group = String.valueOf(ContentUris.parseId(resolver.insert(ContactsContract.Groups.CONTENT_URI, values)));
        // Cy has no account and only a name.
        cy = add(null, new Object[]{"name", "data1", "Cy"});
        // Email data2 0 with data3 "Club" reads back as the custom label "Club".
        bob = add("b@t", new Object[]{"name", "data1", "Bob Stone", "data2", "Bob"},
                new Object[]{"phone_v2", "data1", "0200", "data2", 1},
                new Object[]{"email_v2", "data1", "bob@y.org", "data2", 0, "data3", "Club"},
                new Object[]{"group_membership", "data1", group});
        // Phone data2 2 reads back as "mobile", and email data2 1 reads back as "home", in the
        // assertions.
        ann = add("a@t", new Object[]{"name", "data1", "Ann Lee", "data2", "Ann", "data3", "Lee"},
                new Object[]{"nickname", "data1", "Annie"},
                new Object[]{"phone_v2", "data1", "+1 555 0100", "data2", 2, "is_primary", 1},
                new Object[]{"email_v2", "data1", "ann@x.org", "data2", 1},
                new Object[]{"organization", "data1", "Acme", "data4", "CEO"},
                new Object[]{"photo", "data15", THUMB});
    }

    /**
     * A null account inserts the raw contact without account columns. Returns the contact_id the
     * provider assigned.
     */
    private String add(String account, Object[]... rows) {
        ContentValues raw = new ContentValues();
        if (account != null) {
            raw.put("account_type", "com.t");
            raw.put("account_name", account);
        }
        long rawId = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, raw));
        for (Object[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("raw_contact_id", rawId);
            values.put("mimetype", "vnd.android.cursor.item/" + row[0]);
            for (int i = 1; i < row.length; i += 2) {
                // Byte arrays are stored as blobs. Every other value is stored as its string form.
                if (row[i + 1] instanceof byte[]) {
                    values.put((String) row[i], (byte[]) row[i + 1]);
                } else {
                    values.put((String) row[i], String.valueOf(row[i + 1]));
                }
            }
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
        try (Cursor cursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{"contact_id"},
                "_id = ?", new String[]{String.valueOf(rawId)}, null)) {
            cursor.moveToFirst();
            return ColumnReader.getString(cursor, "contact_id");
        }
    }

    private static Set<String> props(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    private List<String> ids(Map<String, Object> filter, AccountKey account, Integer limit) {
        List<String> ids = new ArrayList<>();
        for (ContactData contact : ContactQueries.findContacts(resolver, props("name"), filter, account, limit)) {
            ids.add(contact.id);
        }
        return ids;
    }

    private static Map filter(Object... pairs) {
        Map map = new LinkedHashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void findsAllContactsWithTheirDataInNameOrder() {
        List<ContactData> all = ContactQueries.findContacts(resolver, props("name", "phone", "email", "organization"), null, null, null);
        // Contacts come back ordered by display name.
        assertEquals(Arrays.asList("Ann Lee", "Bob Stone", "Cy"), Arrays.asList(all.get(0).displayName, all.get(1).displayName, all.get(2).displayName));
        ContactData first = all.get(0);
        assertEquals("Lee", first.name.familyName);
        assertEquals("Annie", first.name.nickname);
        PhoneEntry phone = first.phones.get(0);
        assertEquals("+1 555 0100", phone.number);
        assertEquals("mobile", phone.type.type);
        assertEquals(Boolean.TRUE, phone.isPrimary);
        assertTrue(Long.parseLong(phone.metadata.dataId) > 0);
        assertEquals("Acme", first.organizations.get(0).company);
        assertEquals("CEO", first.organizations.get(0).title);
        assertEquals("Club", all.get(1).emails.get(0).type.label);
        assertEquals(Collections.singletonList(new AccountKey("com.t", "b@t")), all.get(1).accounts);
        // metadata.properties holds exactly the requested set.
        assertEquals(props("name", "phone", "email", "organization"), first.metadata.properties);
        Map expected = first.toMap();
        Map back = ContactData.fromMap(expected).toMap();
        // Accounts are read from the device, not from the map.
        expected.remove("accounts");
        back.remove("accounts");
        assertEquals(expected, back);
    }

    @Test
    public void filtersByFirstPresentKeyAndAccount() {
        // Name matching ignores case: "bob" finds "Bob Stone".
        assertEquals(Collections.singletonList(bob), ids(filter("name", "bob"), null, null));
        assertEquals(Collections.singletonList(ann), ids(filter("phone", "0100"), null, null));
        assertEquals(Collections.singletonList(bob), ids(filter("email", "y.org"), null, null));
        assertEquals(Collections.singletonList(bob), ids(filter("group", group), null, null));
        // Only one key is used: id wins over name, so Ann is not matched.
        assertEquals(Collections.singletonList(cy), ids(filter("id", Arrays.asList(cy), "name", "Ann"), null, null));
        // Phone wins here although email comes first in the map, so precedence is fixed by the
        // query, not by map order. "a" alone would have found Ann.
        assertEquals(Collections.singletonList(bob), ids(filter("email", "a", "phone", "0200"), null, null));
        assertEquals(Collections.singletonList(ann), ids(null, new AccountKey("com.t", "a@t"), null));
        // No match gives an empty list, not null.
        assertEquals(Collections.emptyList(), ids(filter("name", "nobody"), null, null));
    }

    @Test
    public void limitKeepsTheFirstContactsInOrder() {
        // The limit keeps the first contacts in name order.
        assertEquals(Arrays.asList(ann, bob), ids(null, null, 2));
    }

    @Test
    public void loadsOneContactWithDataIdentifiersAndThumbnail() {
        ContactData contact = ContactQueries.getContact(resolver, ann, props("name", "email", "identifiers", "photoThumbnail"), null, null, false);
        assertEquals("ann@x.org", contact.emails.get(0).address);
        assertEquals("home", contact.emails.get(0).type.type);
        assertArrayEquals(THUMB, contact.photo.thumbnail);
        assertEquals("a@t", contact.identifiers.get(0).account.name);
        // Passing true resolves the lookup key instead of a numeric id.
        ContactData byLookup = ContactQueries.getContact(resolver, contact.lookupKey, props("photoThumbnail"), null, null, true);
        assertEquals(ann, byLookup.id);
        assertArrayEquals(THUMB, byLookup.photo.thumbnail);
        // An unknown id gives null.
        assertNull(ContactQueries.getContact(resolver, "999", props("name"), null, null, false));
    }

    @Test
    public void collectsRawContactIdsOfSeededContacts() {
        LinkedHashMap idsByContact = new LinkedHashMap();
        idsByContact.put(ann, new ArrayList());
        // Only contacts already keyed in the map are filled: Bob is asked for but not added.
        new ContactAccountQuery(resolver, idsByContact, 1).invoke(Arrays.asList(ann, bob));
        assertEquals(1, idsByContact.size());
        assertEquals(1, ((List) idsByContact.get(ann)).size());
        assertTrue(((List) idsByContact.get(ann)).get(0) instanceof Long);
    }

    @Test
    public void mapsLabelsPlaceholdersAndUsbStates() {
        List events = Arrays.asList(new EventData("2001-02-03", new TypeAndLabel("custom", "b"), null),
                new EventData("--01-01", new TypeAndLabel("birthday", null), null),
                new EventData("2000-01-01", new TypeAndLabel("custom", "a"), null));
        // Birthday sorts first, then custom labels alphabetically ("a" before "b"), whatever the
        // dates.
        List sorted = ContactProjections.sortBy(events, new PropertyLabelMapper(0));
        assertEquals(Arrays.asList(events.get(1), events.get(2), events.get(0)), sorted);
        assertEquals("media_type = 2", new PropertyLabelMapper(6).invoke(2));
        assertEquals("?", new PropertyLabelMapper(8).invoke("7"));
        new PropertyLabelMapper(10).invoke(filter("type", "mounted", "path", "/usb"));
        // UsbState.current is a static that the mapper replaces, so it carries over between tests.
        assertEquals("/usb", ((Mounted) UsbState.current).path);
        new PropertyLabelMapper(10).invoke(filter("type", "unmounted"));
        assertEquals("", ((Removed) UsbState.current).path);
        // Equality compares the argument array contents, not identity.
        assertEquals(new QuerySelection("a", new String[]{"1"}), new QuerySelection("a", new String[]{"1"}));
    }
}
