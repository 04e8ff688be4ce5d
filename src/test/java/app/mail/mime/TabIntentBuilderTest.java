package app.mail.mime;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import cache.DiskCache;

import io.flutter.plugin.platform.m_2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import keys.TabSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tabs.SessionBinder;

@RunWith(RobolectricTestRunner.class)
public class TabIntentBuilderTest {
    private static final String SESSION = "android.support.customtabs.extra.SESSION";
    private static final String HEADERS = "com.android.browser.headers";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void buildWithAndWithoutSession() {
        SessionBinder binder = new SessionBinder();
        m_2 tab = new TabIntentBuilder(new TabSession(new ComponentName("org.browser", "Tabs"), binder)).build();
        Intent intent = (Intent) tab.g;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("org.browser", intent.getPackage());
        assertSame(binder, intent.getExtras().getBinder(SESSION));
        assertTrue(intent.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false));
        assertEquals(0, intent.getIntExtra("androidx.browser.customtabs.extra.SHARE_STATE", -1));
        assertFalse(intent.getBundleExtra(HEADERS).getString("Accept-Language").isEmpty());
        assertNotNull(tab.h);

        TabIntentBuilder plain = new TabIntentBuilder();
        Bundle headers = new Bundle();
        headers.putString("Accept-Language", "fr");
        ((Intent) plain.intent).putExtra(HEADERS, headers);
        intent = (Intent) plain.build().g;
        assertNull(intent.getPackage());
        assertTrue(intent.hasExtra(SESSION));
        assertNull(intent.getExtras().getBinder(SESSION));
        assertEquals("fr", intent.getBundleExtra(HEADERS).getString("Accept-Language"));
    }

    @Test
    public void loggerEchoesAndLogs() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord r) { records.add(r); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger logger = Logger.getLogger("jakarta.mail");
        logger.addHandler(handler);
        try {
            TabIntentBuilder quiet = new TabIntentBuilder(false, new PrintStream(out, true));
            assertFalse(quiet.isLoggable(Level.FINE));
            assertTrue(quiet.isLoggable(Level.SEVERE));
            quiet.logWithArgs(Level.INFO, "Loaded {0}", 5);
            assertEquals("Loaded {0}", records.get(0).getMessage());
            assertEquals(0, out.size());

            TabIntentBuilder debug = new TabIntentBuilder(true, new PrintStream(out, true));
            assertTrue(debug.isLoggable(Level.FINE));
            debug.log(Level.INFO, "hello");
            debug.logWithArgs(Level.INFO, "Loaded {0}", 5);
            debug.logWithException(Level.WARNING, "failed", new IllegalStateException("boom"));
            debug.printLine("x");
            String text = out.toString();
            assertTrue(text.startsWith("DEBUG: hello\nDEBUG: Loaded 5\nDEBUG: failed, THROW: \n"));
            assertTrue(text.contains("IllegalStateException: boom"));
            assertTrue(text.endsWith("DEBUG: x\n"));
            assertEquals(4, records.size());
            assertEquals(getClass().getName(), records.get(1).getSourceClassName());
            assertEquals("loggerEchoesAndLogs", records.get(1).getSourceMethodName());
            assertEquals("Loaded 5", records.get(2).getMessage());
            assertEquals("boom", records.get(3).getThrown().getMessage());
        } finally {
            logger.removeHandler(handler);
        }
    }

    @Test
    public void diskCacheEditCommitsFile() throws Exception {
        DiskCache cache = new DiskCache(tmp.newFolder("c"), 1);
        TabIntentBuilder editor = cache.edit("k");
        Files.write(editor.getFile().toPath(), "value".getBytes());
        assertNull(cache.get("k", 0));
        editor.commit();
        assertEquals("value", new String(Files.readAllBytes(cache.get("k", 0).toPath())));
        assertThrows(IllegalStateException.class, editor::getFile);
    }
}
