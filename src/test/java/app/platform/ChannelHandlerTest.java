package app.platform;

import static org.junit.Assert.*;

import android.view.View;

import channel.MethodResult;
import engine.Messenger;
import events.EventSource;
import flow.StateHolder;
import io.flutter.plugin.platform.m_2;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import restoration.RestorationState;
import sensitivity.SensitivityController;
import spellcheck.SpellCheckMethodHandler;
import ui.*;

@RunWith(RobolectricTestRunner.class)
public class ChannelHandlerTest {
    private final Messenger messenger = new Messenger();

    static final class Reply implements MethodResult {
        String text = "no reply";
        Object value;

        @Override public void success(Object result) { value = result; text = "success"; }
        @Override public void error(String code, String message, Object details) { text = "error " + code + " " + message; }
        @Override public void notImplemented() { text = "notImplemented"; }
    }

    private Reply send(String channel, String method, Object args) {
        Reply reply = new Reply();
        messenger.send(channel, new m_2(method, args), reply);
        return reply;
    }

    @Test public void restorationHoldsGetUntilDataIsProvided() {
        RestorationState state = new RestorationState(true);
        messenger.setMethodCallHandler("flutter/restoration", new ChannelHandler(0, state));
        byte[] put = {1, 2};
        assertEquals("success", send("flutter/restoration", "put", put).text);
        assertSame(put, state.data);
        Reply held = send("flutter/restoration", "get", null);
        assertEquals("no reply", held.text);
        byte[] restored = {3};
        state.setRestorationData(restored);
        assertSame(restored, ((Map) held.value).get("data"));
        assertSame(restored, ((Map) send("flutter/restoration", "get", null).value).get("data"));
        assertEquals("notImplemented", send("flutter/restoration", "other", null).text);
    }

    @Test public void sensitiveContentReachesController() {
        SensitivityController controller = new SensitivityController(new View(RuntimeEnvironment.getApplication()));
        messenger.setMethodCallHandler("flutter/sensitivecontent", new ChannelHandler(1, new RawContactCollector(controller)));
        assertEquals("success", send("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 1).text);
        assertEquals(1, controller.view.getContentSensitivity());
        assertEquals(1, send("flutter/sensitivecontent", "SensitiveContent.getContentSensitivity", null).value);
        assertEquals("error error contentSensitivityIndex 7 not known to the SensitiveContentChannel.",
                send("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 7).text);
        assertEquals(true, send("flutter/sensitivecontent", "SensitiveContent.isSupported", null).value);
    }

    @Test public void sensitiveContentErrorsAndUnknownValues() {
        SensitivityController failing = new SensitivityController(null) {
            @Override public void setContentSensitivity(int value) { throw new IllegalStateException("no view"); }
            @Override public int getContentSensitivity() { return 9; }
        };
        messenger.setMethodCallHandler("s", new ChannelHandler(1, new RawContactCollector(failing)));
        assertEquals("error error no view", send("s", "SensitiveContent.setContentSensitivity", 0).text);
        assertEquals(3, send("s", "SensitiveContent.getContentSensitivity", null).value);
        messenger.setMethodCallHandler("s", new ChannelHandler(1, new RawContactCollector(null)));
        assertEquals("no reply", send("s", "SensitiveContent.isSupported", null).text);
    }

    @Test public void spellCheckGoesToHeldHandler() {
        ChannelHandler channel = new ChannelHandler(messenger);
        Object args = Arrays.asList("en_US", "helo");
        assertEquals("no reply", send("flutter/spellcheck", "SpellCheck.initiateSpellCheck", args).text);
        channel.target = (SpellCheckMethodHandler) (locale, text, result) -> {
            if (text.isEmpty()) throw new IllegalStateException("busy");
            result.success(locale + ":" + text);
        };
        assertEquals("en_US:helo", send("flutter/spellcheck", "SpellCheck.initiateSpellCheck", args).value);
        assertEquals("error error busy", send("flutter/spellcheck", "SpellCheck.initiateSpellCheck", Arrays.asList("en", "")).text);
        assertEquals("notImplemented", send("flutter/spellcheck", "SpellCheck.other", args).text);
    }

    @Test public void sinkIsSetAndCleared() {
        EventSource source = new EventSource();
        ChannelHandler handler = new ChannelHandler(3, source);
        channels.EventSink sink = new channels.EventSink() { };
        handler.setSink(sink);
        assertSame(sink, source.stream.sink);
        handler.onCancel();
        assertNull(source.stream.sink);
    }

    @Test public void digestTakesKeyThenBigEndianValue() throws Exception {
        ChannelHandler handler = new ChannelHandler(4);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        handler.updateDigest(new byte[] {7}, 1L, digest);
        handler.updateDigest(new byte[] {8}, 0x0102L, digest);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update(new byte[] {7, 0, 0, 0, 0, 0, 0, 0, 1, 8, 0, 0, 0, 0, 0, 0, 1, 2});
        assertArrayEquals(expected.digest(), digest.digest());
    }

    @Test public void scopeStackChecks() throws IOException {
        ChannelHandler handler = new ChannelHandler(5);
        handler.checkStackEmpty();
        assertEquals(0L, handler.peekScope());
        ArrayDeque<Long> stack = (ArrayDeque<Long>) handler.target;
        stack.push(-1L);
        handler.expectScope(-1L);
        assertThrows(IOException.class, () -> handler.expectScope(3L));
        stack.push(5L);
        handler.expectScope(3L);
        IOException e = assertThrows(IOException.class, handler::checkStackEmpty);
        assertEquals("data item not completed, stackSize: 2 scope: 5", e.getMessage());
    }

    @Test public void uiStateTransitions() {
        ChannelHandler handler = new ChannelHandler(6);
        assertSame(IdleState.INSTANCE, handler.getState());
        UiState two = new PrioritizedState(2);
        handler.updateState(two);
        handler.updateState(new PrioritizedState(2));
        assertSame(two, handler.getState());
        UiState five = new PrioritizedState(5);
        handler.updateState(five);
        assertSame(five, handler.getState());

        handler.target = new StateHolder(new ResettableState(0));
        UiState fin = new FinalState(0);
        handler.updateState(fin);
        handler.updateState(new PrioritizedState(9));
        assertSame(fin, handler.getState());

        handler.target = new StateHolder(null);
        assertNull(handler.getState());
        assertThrows(errors.StartMode.class, () -> handler.updateState(fin));
    }
}
