package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import channel.MethodResult;
import engine.Messenger;
import io.flutter.plugin.platform.m_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import providers.Providers;

// The calls that read and set the device: accounts, sounds, blocked numbers, SIM contacts, settings screens.
@RunWith(RobolectricTestRunner.class)
public class DeviceCallsTest {
    private final Messenger messenger = new Messenger();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registers every provider, not only contacts: media, blocked numbers, SIM and settings.
        Providers.registerAll();
        new ContactsPlugin(messenger, app);
    }

    // Sends one call and waits for its reply: the value, or "error MESSAGE".
    private Object call(String method, Object... keyValues) throws InterruptedException {
        Map arguments = new LinkedHashMap();
        for (int i = 0; i < keyValues.length; i += 2) {
            arguments.put(keyValues[i], keyValues[i + 1]);
        }
        Object[] reply = new Object[1];
        messenger.send("contacts", new m_2(method, arguments), new MethodResult() {
            public void success(Object result) {
                reply[0] = result != null ? result : "null";
            }

            public void error(String code, String message, Object details) {
                reply[0] = "error " + message;
            }

            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        // 5000 rounds of at least 2 ms each wait about 10 s before giving up with null.
        for (int i = 0; i < 5000 && reply[0] == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        return "null".equals(reply[0]) ? null : reply[0];
    }

    /**
     * Inserts an internal audio row whose flag column ("is_ringtone", "is_notification" or
     * "is_alarm") is 1.
     */
    private Uri sound(String flag, String title) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put(flag, 1);
        Uri uri = app.getContentResolver().insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, values);
        // The player Ringtone opens needs to know the sound.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo());
        return uri;
    }

    @Test
    public void getAccountsAndTheDefaultAccount() throws Exception {
        Shadows.shadowOf(AccountManager.get(app)).addAccount(new Account("me@x", "com.x"));
        // Each account is a map of type and name.
        assertEquals(List.of(Map.of("type", "com.x", "name", "me@x")), call("getAccounts"));
        // With no default account set, the reply is null, not an error.
        assertNull(call("getDefaultAccount"));
        ContactsContract.Settings.setDefaultAccount(app.getContentResolver(), new Account("me@x", "com.x"));
        assertEquals(Map.of("type", "com.x", "name", "me@x"), call("getDefaultAccount"));
    }

    @Test
    public void getRingtonesListsEachSoundOfTheType() throws Exception {
        Uri bell = sound("is_ringtone", "Bell");
        Uri chime = sound("is_notification", "Chime");
        Uri dawn = sound("is_alarm", "Dawn");
        // The type is accepted capitalized, and each type lists only its own sound. Without
        // withMetadata each entry carries only the uri.
        assertEquals(List.of(Map.of("uri", bell.toString())), call("getRingtones", "type", "Ringtone"));
        assertEquals(List.of(Map.of("uri", dawn.toString())), call("getRingtones", "type", "alarm"));
        List<Map> chimes = (List<Map>) call("getRingtones", "type", "notification", "withMetadata", true);
        assertEquals(chime.toString(), chimes.get(0).get("uri"));
        assertEquals("Chime", chimes.get(0).get("title"));
        // With no type, sounds of every type are listed.
        assertEquals(3, ((List) call("getRingtones")).size());
    }

    @Test
    public void getRingtoneDescribesOneSound() throws Exception {
        Uri bell = sound("is_ringtone", "Bell");
        Map described = (Map) call("getRingtone", "ringtoneUri", bell.toString());
        // Without withMetadata, metadata such as the title is included. With false, only the uri
        // remains.
        assertEquals("Bell", described.get("title"));
        assertEquals(Map.of("uri", bell.toString()), call("getRingtone", "ringtoneUri", bell.toString(), "withMetadata", false));
    }

    @Test
    public void defaultRingtoneIsTheSettingsUriAndSetChangesItsTarget() throws Exception {
        // Before anything is set, the reply is the Settings default alias URI, not an actual
        // sound.
        assertEquals(Settings.System.DEFAULT_ALARM_ALERT_URI.toString(), call("getDefaultRingtone", "type", "alarm"));
        Uri dawn = sound("is_alarm", "Dawn");
        assertNull(call("setDefaultRingtone", "type", "alarm", "ringtoneUri", dawn.toString()));
        assertEquals(dawn, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
        // Omitting ringtoneUri clears the default to null.
        assertNull(call("setDefaultRingtone", "type", "alarm"));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void blockListUnblockAndCheckNumbers() throws Exception {
        // The SIM country lets local numbers normalize: "020 7946 0001" becomes "+442079460001".
        Shadows.shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("gb");
        assertEquals(Boolean.TRUE, call("canBlockNumbers"));
        assertNull(call("blockNumbers", "numbers", List.of("020 7946 0001", "112")));
        List<Map> blocked = (List<Map>) call("getBlockedNumbers");
        assertEquals("+442079460001", blocked.get(0).get("normalizedNumber"));
        assertEquals(2, blocked.size());
        // A number given in normalized form matches the stored entry.
        assertEquals(Boolean.TRUE, call("isBlocked", "number", "+442079460001"));
        // Unblocking by the local form also removes the entry, after which the local form no
        // longer reads as blocked.
        assertNull(call("unblockNumbers", "numbers", List.of("020 7946 0001")));
        assertEquals(Boolean.FALSE, call("isBlocked", "number", "020 7946 0001"));
        blocked = (List<Map>) call("getBlockedNumbers");
        assertEquals(1, blocked.size());
        assertEquals("112", blocked.get(0).get("number"));
        // "112" cannot be normalized, so its normalizedNumber is null.
        assertNull(blocked.get(0).get("normalizedNumber"));
    }

    @Test
    public void getSimContactsReadsTheAdnRows() throws Exception {
        ContentValues values = new ContentValues();
        values.put("tag", "Ada");
        values.put("number", "5551");
        app.getContentResolver().insert(Uri.parse("content://icc/adn"), values);
        // A SIM row with an empty tag falls back to its number as displayName.
        values.put("tag", "");
        values.put("number", "5552");
        app.getContentResolver().insert(Uri.parse("content://icc/adn"), values);
        List<Map> sim = (List<Map>) call("getSimContacts");
        assertEquals("Ada", sim.get(0).get("displayName"));
        assertEquals("5552", sim.get(1).get("displayName"));
        assertEquals("5551", ((Map) ((List) sim.get(0).get("phones")).get(0)).get("number"));
    }

    @Test
    public void settingsScreensStartTheirIntent() throws Exception {
        assertNull(call("openAppSettings"));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The settings screen targets this app through a "package:" URI.
        assertEquals("package:" + app.getPackageName(), started.getDataString());
        assertNull(call("openDefaultAccountSettings"));
        assertEquals("android.provider.action.SET_DEFAULT_ACCOUNT", Shadows.shadowOf(app).getNextStartedActivity().getAction());
        assertNull(call("openDefaultAppsSettings"));
        assertEquals("android.settings.MANAGE_DEFAULT_APPS_SETTINGS", Shadows.shadowOf(app).getNextStartedActivity().getAction());
    }
}
