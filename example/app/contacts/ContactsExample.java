package app.contacts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;

import app.platform.ChannelHandler;
import app.platform.RawContactCollector;

import channel.MethodResult;

import engine.Messenger;

import io.flutter.plugin.platform.m_2;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import restoration.RestorationState;

import sensitivity.SensitivityController;

/**
 * The engine's part for a run of the plug-in: reads the calls in -Dcalls=FILE, one
 * "CHANNEL METHOD JSON" a line, sends each through the Messenger and prints its reply.
 */
@RunWith(RobolectricTestRunner.class)
public final class ContactsExample {
    /**
     * How long one call may wait for its reply before the line says "no reply". The main looper
     * keeps being idled during the wait.
     */
    private static final long REPLY_TIMEOUT_MS = 20000;

    @Test
    public void run() throws Exception {
        // The calls file comes only from the "calls" system property, and a run without it stops
        // before anything is registered.
        String file = System.getProperty("calls");
        if (file == null) {
            throw new IllegalArgumentException("usage: mvn -q -Pexample test -Dcalls=FILE");
        }
        Application application = RuntimeEnvironment.getApplication();
        providers.Providers.registerAll();
        Messenger messenger = new Messenger();
        new ContactsPlugin(messenger, application);
        messenger.setMethodCallHandler("flutter/restoration", new ChannelHandler(0, new RestorationState(false)));
        messenger.setMethodCallHandler("flutter/sensitivecontent",
                new ChannelHandler(1, new RawContactCollector(new SensitivityController(new View(application)))));
        new ChannelHandler(messenger);

        // Blank lines and lines starting with "#" are skipped. Lines starting with "@" set up the
        // device and are never sent as calls.
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("@")) {
                device(application, line.split("\\s+", 3));
                continue;
            }
            // The line is split into at most three fields, so the JSON may hold spaces. A line
            // without JSON sends null arguments.
            String[] parts = line.split("\\s+", 3);
            Object arguments = parts.length > 2 ? fromJson(new JSONTokener(parts[2]).nextValue()) : null;
            // A one-element array lets the anonymous MethodResult hand its reply back to this
            // loop.
            String[] reply = new String[1];
            messenger.send(parts[0], new m_2(parts[1], arguments), new MethodResult() {
                @Override
                public void success(Object result) {
                    reply[0] = "success " + toJson(result);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply[0] = "error " + errorCode + " " + errorMessage;
                }

                @Override
                public void notImplemented() {
                    reply[0] = "notImplemented";
                }
            });
            // Replies may be posted to the main looper after background work ends. Idling runs
            // those posted tasks, and the short sleep lets other threads move on. After 20000 ms
            // the loop gives up.
            long deadline = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
            while (reply[0] == null && System.currentTimeMillis() < deadline) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(2);
            }
            Intent started;
            // Every activity started during this call is drained here, so each call prints only
            // the starts it caused.
            while ((started = Shadows.shadowOf(application).getNextStartedActivity()) != null) {
                System.out.println("started " + started.getAction() + " " + started.getDataString());
            }
            System.out.println(parts[0] + " " + parts[1] + " -> " + (reply[0] != null ? reply[0] : "no reply"));
        }
    }

    // Device set-up lines: they fill the provider stand-ins and Robolectric's shadows that the jobs
    // read. The last field takes the rest of the line (a title or number may hold spaces).
    private static void device(Application application, String[] parts) {
        String reply;
        // "@account", "@sim" and "@ringtone" need two fields after the key, and "@country" needs
        // one. Any other key prints "not supported".
        switch (parts[0]) {
            case "@account":
                Shadows.shadowOf(AccountManager.get(application)).addAccount(new Account(parts[1], parts[2]));
                reply = "added";
                break;
            case "@sim": {
                ContentValues values = new ContentValues();
                values.put("tag", parts[1]);
                values.put("number", parts[2]);
                reply = String.valueOf(application.getContentResolver().insert(Uri.parse("content://icc/adn"), values));
                break;
            }
            case "@ringtone": {
                ContentValues values = new ContentValues();
                values.put("title", parts[2]);
                // For example, "@ringtone ringtone Bell tone" stores the title "Bell tone" with
                // is_ringtone set to 1.
                values.put("is_" + parts[1], 1);
                Uri uri = application.getContentResolver().insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, values);
                // The player that Ringtone opens must know the sound.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(application, uri), new ShadowMediaPlayer.MediaInfo());
                reply = uri.toString();
                break;
            }
            case "@country":
                Shadows.shadowOf(application.getSystemService(TelephonyManager.class)).setSimCountryIso(parts[1]);
                reply = "set";
                break;
            default:
                reply = "not supported";
                break;
        }
        System.out.println(String.join(" ", parts) + " -> " + reply);
    }

    /**
     * This turns parsed JSON into channel values. An object whose only key is "$bytes" becomes a
     * byte[] decoded with Base64 NO_WRAP. Objects keep their key order, and JSONObject.NULL
     * becomes null.
     */
    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            if (object.length() == 1 && object.has("$bytes")) {
                return Base64.decode(object.getString("$bytes"), Base64.NO_WRAP);
            }
            Map map = new LinkedHashMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        // A whole number becomes an Integer when it fits in an int, otherwise a Long. So 5 becomes
        // an Integer and 3000000000 a Long. Doubles are kept as they are.
        if (value instanceof Number && !(value instanceof Double)) {
            long number = ((Number) value).longValue();
            return number == (int) number ? (Object) Integer.valueOf((int) number) : (Object) Long.valueOf(number);
        }
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * Strings are quoted and null prints as "null". Other values print through the JSON form built
     * by wrap.
     */
    private static String toJson(Object value) {
        Object json = wrap(value);
        return json == JSONObject.NULL ? "null" : json instanceof String ? JSONObject.quote((String) json) : json.toString();
    }

    /**
     * This is the mirror of fromJson. A byte[] becomes {"$bytes": ...}, map keys become strings
     * via String.valueOf, and any Iterable becomes an array.
     */
    private static Object wrap(Object value) {
        try {
            if (value == null) {
                return JSONObject.NULL;
            }
            if (value instanceof byte[]) {
                return new JSONObject().put("$bytes", Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
            }
            if (value instanceof Map) {
                JSONObject object = new JSONObject();
                for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                    object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return object;
            }
            if (value instanceof Iterable) {
                JSONArray array = new JSONArray();
                for (Object item : (Iterable) value) {
                    array.put(wrap(item));
                }
                return array;
            }
            return value;
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
