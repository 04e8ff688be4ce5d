package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;

import channel.MethodResult;
import engine.Messenger;
import io.flutter.plugin.platform.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import providers.Providers;

@RunWith(RobolectricTestRunner.class)
public class ContactsPluginTest {
    private final Messenger messenger = new Messenger();
    private ContentResolver resolver;

    @Before
    public void setUp() {
        Providers.registerContacts();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        new ContactsPlugin(messenger, RuntimeEnvironment.getApplication());
    }

    // Sends one call and waits for its reply: the value, or "error MESSAGE" / "notImplemented".
    private Object call(String method, Object... keyValues) throws InterruptedException {
        // A one-slot array lets the anonymous callback hand the reply back to this method.
        Object[] reply = new Object[1];
        messenger.send("contacts", new m_2(method, map(keyValues)), new MethodResult() {
            public void success(Object result) {
                // A null result is stored as "null" so the wait loop can tell "no reply yet" from
                // "replied null". It is turned back into null on return.
                reply[0] = result != null ? result : "null";
            }

            public void error(String code, String message, Object details) {
                reply[0] = "error " + message;
            }

            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        // Idles the main looper every 2 ms for up to 60 s, so replies delivered through it arrive.
        // On timeout this returns null, which looks the same as a null reply.
        for (long end = System.currentTimeMillis() + 60000; reply[0] == null && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        return "null".equals(reply[0]) ? null : reply[0];
    }

    /**
     * Takes alternating key, value pairs. An odd count throws. LinkedHashMap keeps the argument
     * order.
     */
    private static Map map(Object... keyValues) {
        Map map = new LinkedHashMap();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map person(String given) {
        // The phone number is "555" plus the given name, so each contact's data can be told apart.
        // The list is mutable so tests can change it.
        return map("name", map("givenName", given), "phones", new ArrayList(List.of(map("number", "555" + given, "label", "mobile"))));
    }

    private String create(String given) throws InterruptedException {
        return (String) call("createContact", "contact", person(given));
    }

    /**
     * Maps contact_id to the column across raw contacts. If a contact has several raw contacts,
     * the last row read wins.
     */
    private Map<String, String> column(String column, String selection, String... args) {
        Map<String, String> values = new HashMap<>();
        try (Cursor cursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] {"contact_id", column}, selection, args, null)) {
            while (cursor.moveToNext()) {
                values.put(cursor.getString(0), cursor.getString(1));
            }
        }
        return values;
    }

    @Test
    public void unknownMethodIsNotImplemented() throws Exception {
        assertEquals("notImplemented", call("shareContact"));
    }

    @Test
    public void getProfileReadsTheOwnersContactOrNull() throws Exception {
        // Before any profile raw contact exists, the reply is null.
        assertNull(call("getProfile", "properties", List.of("name")));
        ContentValues raw = new ContentValues();
        // Empty values are enough to create the owner's raw contact.
        long rawId = ContentUris.parseId(resolver.insert(ContactsContract.Profile.CONTENT_RAW_CONTACTS_URI, raw));
        ContentValues name = new ContentValues();
        name.put("raw_contact_id", rawId);
        name.put("mimetype", "vnd.android.cursor.item/name");
        name.put("data1", "Me Myself");
        resolver.insert(ContactsContract.Data.CONTENT_URI, name);
        Map profile = (Map) call("getProfile", "properties", List.of("name"));
        assertEquals("Me Myself", profile.get("displayName"));
        // The requested properties come back in metadata. They are copied into an ArrayList to
        // compare independent of the returned collection type.
        assertEquals(List.of("name"), new ArrayList((java.util.Collection) ((Map) profile.get("metadata")).get("properties")));
    }

    @Test
    public void createContactUsesTheGivenOrDefaultAccount() throws Exception {
        // Contacts created without an account must land in this default account.
        ContactsContract.Settings.setDefaultAccount(resolver, new Account("me@x", "com.x"));
        String local = create("Ada");
        String given = (String) call("createContact", "contact", person("Bo"), "account", map("name", "bo@y", "type", "com.y"));
        Map<String, String> accounts = column("account_name", null);
        assertEquals("me@x", accounts.get(local));
        assertEquals("bo@y", accounts.get(given));
        Map ada = (Map) call("getContact", "id", local, "properties", List.of("name", "phone"));
        assertEquals("Ada", ((Map) ada.get("name")).get("givenName"));
        assertEquals("555Ada", ((Map) ((List) ada.get("phones")).get(0)).get("number"));
    }

    @Test
    public void createContactsReturnsIdsInInputOrderAcrossBatches() throws Exception {
        List contacts = new ArrayList();
        for (int i = 0; i < 250; i++) {
            contacts.add(person("P" + i));
        }
        List<String> ids = (List<String>) call("createContacts", "contacts", contacts, "account", map("name", "a@x", "type", "com.x"));
        assertEquals(250, ids.size());
        Map<String, String> accounts = column("account_name", null);
        // Checks every 49th id (0, 49, ..., 245), so both ends of the 250 are covered and order is
        // kept.
        for (int i = 0; i < 250; i += 49) {
            Map contact = (Map) call("getContact", "id", ids.get(i), "properties", List.of("name"));
            assertEquals("P" + i, ((Map) contact.get("name")).get("givenName"));
            assertEquals("a@x", accounts.get(ids.get(i)));
        }
    }

    @Test
    public void getAllContactsAppliesPropertiesFilterAndLimit() throws Exception {
        create("Ann");
        create("Anna");
        create("Bob");
        // A filter that is not a map is ignored, so all three contacts come back.
        List all = (List) call("getAllContacts", "properties", List.of("phone"), "filter", "not a map");
        assertEquals(3, all.size());
        // "Ann" matches both Ann and Anna. Limit 1 keeps only the first, Ann.
        List found = (List) call("getAllContacts", "properties", List.of("phone"), "filter", map("name", "Ann"), "limit", 1);
        assertEquals(1, found.size());
        Map ann = (Map) found.get(0);
        assertEquals("Ann", ann.get("displayName"));
        // The name was not requested, so it is absent even though displayName is set.
        assertNull(ann.get("name"));
        assertEquals("555Ann", ((Map) ((List) ann.get("phones")).get(0)).get("number"));
    }

    @Test
    public void getContactReportsAMissingContact() throws Exception {
        assertEquals("error Contact with ID 42 not found", call("getContact", "id", "42", "properties", List.of("name")));
    }

    @Test
    public void getContactKeepsOnlyTheGivenRawContactsData() throws Exception {
        String id = create("Jo");
        String other = create("Kai");
        // Jo's raw contact id, looked up through its contact_id.
        Integer rawId = Integer.valueOf(column("_id", null).get(id));
        ContentValues join = new ContentValues();
        join.put("contact_id", Long.parseLong(id));
        // Moves Kai's raw contact under Jo's contact, so the contact holds two phones.
        // rawContactIds must narrow it back to Jo's one.
        resolver.update(ContactsContract.RawContacts.CONTENT_URI, join, "contact_id = ?", new String[] {other});
        Map contact = (Map) call("getContact", "id", id, "properties", List.of("phone"), "rawContactIds", List.of(rawId));
        List phones = (List) contact.get("phones");
        assertEquals(1, phones.size());
        assertEquals("555Jo", ((Map) phones.get(0)).get("number"));
    }

    @Test
    public void updateContactAddsChangesAndRemovesFields() throws Exception {
        String id = create("Cy");
        // Only email is listed in metadata properties, so this update adds the email and leaves
        // the phone alone.
        call("updateContact", "contact", map("id", id, "emails", List.of(map("address", "old@x", "label", "home")),
                "metadata", map("properties", List.of("email"))));
        List<String> properties = List.of("name", "phone", "email", "favorite");
        Map contact = (Map) call("getContact", "id", id, "properties", properties);
        Map phone = (Map) ((List) contact.get("phones")).get(0);
        // The phone's dataId must survive the update, which shows the row is edited in place
        // rather than replaced.
        Object phoneId = ((Map) phone.get("metadata")).get("dataId");
        phone.put("number", "999");
        // Replacing the list must delete old@x, not keep it beside new@x.
        contact.put("emails", List.of(map("address", "new@x", "label", "work")));
        contact.put("name", map("givenName", "Cyrus"));
        contact.put("isFavorite", true);
        assertNull(call("updateContact", "contact", contact));

        Map updated = (Map) call("getContact", "id", id, "properties", properties);
        Map newPhone = (Map) ((List) updated.get("phones")).get(0);
        assertEquals("999", newPhone.get("number"));
        assertEquals(phoneId, ((Map) newPhone.get("metadata")).get("dataId"));
        List emails = (List) updated.get("emails");
        assertEquals(1, emails.size());
        assertEquals("new@x", ((Map) emails.get(0)).get("address"));
        assertEquals("Cyrus", ((Map) updated.get("name")).get("givenName"));
        assertEquals(Boolean.TRUE, updated.get("isFavorite"));
        // An update without an id fails instead of creating a contact.
        assertEquals("error Contact ID is required for update",
                call("updateContact", "contact", map("metadata", map("properties", List.of("name")))));
    }

    @Test
    public void updateContactsChangesEveryContact() throws Exception {
        create("Di");
        create("Ed");
        List contacts = (List) call("getAllContacts", "properties", List.of("phone"));
        for (Object contact : contacts) {
            ((Map) contact).put("phones", List.of(map("number", "0" + ((Map) contact).get("displayName"), "label", "work")));
        }
        assertNull(call("updateContacts", "contacts", contacts));
        for (Object contact : (List) call("getAllContacts", "properties", List.of("phone"))) {
            List phones = (List) ((Map) contact).get("phones");
            assertEquals(1, phones.size());
            assertEquals("0" + ((Map) contact).get("displayName"), ((Map) phones.get(0)).get("number"));
        }
    }

    @Test
    public void deleteContactsRemovesThem() throws Exception {
        String a = create("Fay");
        String b = create("Gus");
        String c = create("Hal");
        // An empty id list succeeds as a no-op.
        assertNull(call("deleteContacts", "ids", List.of()));
        assertNull(call("deleteContacts", "ids", List.of(a, b)));
        assertNull(call("deleteContact", "id", c));
        assertEquals(0, ((List) call("getAllContacts")).size());
    }

    @Test
    public void groupsAreCreatedFilledListedAndDeleted() throws Exception {
        Map account = map("name", "g@x", "type", "com.x");
        String member = (String) call("createContact", "contact", person("Ivy"), "account", account);
        Map group = (Map) call("createGroup", "name", "Team", "account", account);
        // A group in another account, so the account-filtered listing returns one group and the
        // unfiltered one returns two.
        call("createGroup", "name", "Other", "account", map("name", "h@x", "type", "com.x"));
        String groupId = (String) group.get("id");
        assertEquals(0, group.get("contactCount"));
        assertNull(call("addContactsToGroup", "groupId", groupId, "contactIds", List.of(member)));

        List groups = (List) call("getGroups", "accounts", List.of(account), "withContactCount", true);
        // Exact map equality: these keys and the member count of 1 after the add.
        assertEquals(List.of(map("id", groupId, "name", "Team", "account", map("type", "com.x", "name", "g@x"), "contactCount", 1)), groups);
        assertEquals(2, ((List) call("getGroups")).size());
        assertEquals("Team", ((Map) ((List) call("getContactGroups", "contactId", member)).get(0)).get("name"));
        assertEquals(1, ((Map) call("getGroup", "groupId", groupId, "withContactCount", true)).get("contactCount"));

        // A non-numeric id is rejected before any lookup.
        assertEquals("error Invalid group ID format", call("deleteGroup", "groupId", "team"));
        assertNull(call("deleteGroup", "groupId", groupId));
        // A deleted group reads as null, and deleting it again fails.
        assertNull(call("getGroup", "groupId", groupId));
        assertEquals("error Group not found or could not be deleted", call("deleteGroup", "groupId", groupId));
    }
}
