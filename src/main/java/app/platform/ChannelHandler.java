/*
 * Routes several unrelated jobs through one class, choosing the behaviour from the integer kind
 * and reading the untyped target as whatever that job needs. In onMethodCall, kind 0 stores and
 * returns restoration bytes, and any other kind answers content-sensitivity calls. The remaining
 * methods drive an EventSource stream's sink, a lock-free UI state holder, a digest helper that
 * appends an 8-byte id, and a scope stack for checking nested data items.
 */
package app.platform;

import android.os.Build;

import errors.StartMode;

import io.flutter.plugin.platform.m_2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;

import bridge.MethodChannel;
import cache.DigestUpdater;
import callbacks.IndexedCallback;
import channel.MethodResult;
import channels.EventSink;
import channels.MethodCallHandler;
import channels.SinkHandler;
import channels.StandardCodec;
import engine.Messenger;
import events.EventSource;
import flow.StateHolder;
import markers.NullMarker;
import restoration.RestorationState;
import sensitivity.SensitivityController;

import kotlin.jvm.internal.Intrinsics;

import ui.FinalState;
import ui.IdleState;
import ui.PrioritizedState;
import ui.ResettableState;
import ui.UiState;

public final class ChannelHandler implements MethodCallHandler, DigestUpdater, SinkHandler {

    /**
     * Each method casts target to the type its job expects, so calling a method that does not
     * match the object stored here throws ClassCastException.
     */
    public Object target;
    public final int kind;

    @Override public void onMethodCall(m_2 call, MethodResult result) {
        switch (kind) {
            case 0: {
                RestorationState handler = (RestorationState)target;
                // The method name is read from call.g and its argument from call.h.
                switch ((String) call.g) {
                    case "put": {
                        handler.data = (byte[]) call.h;
                        result.success(null);
                        break;
                    }
                    case "get": {
                        handler.dataRequested = true;
                        // The result is answered at once when data was already provided or no wait
                        // is required; otherwise it is kept in pendingResult and left unanswered
                        // here.
                        if (handler.dataProvided || !handler.waitForData) {
                            result.success(RestorationState.encode((byte[]) handler.data));
                        } else {
                            handler.pendingResult = result;
                        }
                        break;
                    }
                    default:
                        result.notImplemented();
                }
                break;
            }
            default: {
                RawContactCollector collector = (RawContactCollector)target;
                // With no controller the call returns without answering the result at all.
                if ((SensitivityController)collector.controller == null) return;
                switch ((String) call.g) {
                    case "SensitiveContent.setContentSensitivity":
                        try {
                            int contentSensitivityIndex = (int) call.h;
                            SensitivityController contentSensitivityManager = (SensitivityController) collector.controller;
                            // Only indices 0 to 2 are accepted; for example 3 throws
                            // IllegalArgumentException, which the catch below turns into an
                            // "error" result.
                            switch (contentSensitivityIndex) {
                                case 0: contentSensitivityManager.setContentSensitivity(0); break;
                                case 1: contentSensitivityManager.setContentSensitivity(1); break;
                                case 2: contentSensitivityManager.setContentSensitivity(2); break;
                                default:
                                    throw new IllegalArgumentException(
                                            "contentSensitivityIndex " + contentSensitivityIndex
                                                    + " not known to the SensitiveContentChannel.");
                            }
                            result.success(null);
                        } catch (IllegalStateException | IllegalArgumentException e) {
                            result.error("error", e.getMessage(), null);
                        }
                        break;
                    case "SensitiveContent.getContentSensitivity":
                        try {
                            int sensitivity = ((SensitivityController) collector.controller).getContentSensitivity();
                            int contentSensitivityIndex;
                            // Any sensitivity outside 0 to 2 is reported as index 3, so a
                            // controller value of 7 yields 3.
                            switch (sensitivity) {
                                case 0: contentSensitivityIndex = 0; break;
                                case 1: contentSensitivityIndex = 1; break;
                                case 2: contentSensitivityIndex = 2; break;
                                default: contentSensitivityIndex = 3;
                            }
                            result.success(contentSensitivityIndex);
                        } catch (IllegalStateException | IllegalArgumentException e) {
                            result.error("error", e.getMessage(), null);
                        }
                        break;
                    case "SensitiveContent.isSupported":
                        // True only on API level 35 or higher.
                        boolean isSupported = Build.VERSION.SDK_INT >= 35;
                        result.success(isSupported);
                        break;
                    default:
                        result.notImplemented();
                }
                break;
            }
        }
    }

    public ChannelHandler(Messenger channel) {
        kind = 2;
        // Wraps this handler in an IndexedCallback and installs it on a MethodChannel named
        // "flutter/spellcheck" that uses the standard codec.
        IndexedCallback callback = new IndexedCallback(29, this);
        new MethodChannel(channel, "flutter/spellcheck", StandardCodec.INSTANCE, null, 14).setMethodCallHandler(callback);
    }

    public ChannelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Attaches the sink to the target EventSource's stream; onCancel clears it back to null.
     */
    @Override public void setSink(EventSink sink) {
        ((EventSource)target).stream.sink = sink;
    }

    @Override public void onCancel() {
        ((EventSource)target).stream.sink = null;
    }

    // Kind 4 keeps an 8-byte hashing buffer, kind 5 a scope stack, any other kind a UI state holder.
    public ChannelHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                // Long.BYTES is 8, so the buffer holds exactly one long and is reused by
                // updateDigest.
                target = ByteBuffer.allocate(Long.BYTES);
                return;
            case 5:
                target = new ArrayDeque<>(16);
                return;
            default:
                target = new StateHolder(IdleState.INSTANCE);
                return;
        }
    }

    public UiState getState() {
        StateHolder state = (StateHolder) target;
        Object currentState = StateHolder.STATE.get(state);
        // The holder stores null as NullMarker.NULL, so that marker is turned back into null here.
        return (UiState) (currentState == NullMarker.NULL ? null : currentState);
    }

    /**
     * Retries a compare-and-set until it succeeds; from a resettable or idle state newState always
     * wins, from a prioritized state it wins only with a strictly higher priority (current 2, new
     * 3 replaces; new 2 keeps), a final state is kept, and any other state, including null, throws
     * StartMode.
     */
    public void updateState(UiState newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        StateHolder state = (StateHolder) target;
        Object currentState;
        Object update;
        do {
            currentState = StateHolder.STATE.get(state);
            // Starts as the marker and is replaced only when a non-null next state is chosen.
            update = NullMarker.NULL;
            if (currentState == update) {
                currentState = null;
            }
            UiState nextState = (UiState) currentState;
            boolean skipVisibilityCheck = nextState instanceof ResettableState || Intrinsics.areEqual(nextState, IdleState.INSTANCE);
            if (skipVisibilityCheck) {
                nextState = newState;
            } else if (!(nextState instanceof PrioritizedState)) {
                if (!(nextState instanceof FinalState)) {
                    throw new StartMode();
                }
            } else if (newState.priority > nextState.priority) {
                nextState = newState;
            }
            // The holder stores null as the NULL marker.
            if (currentState == null) {
                currentState = NullMarker.NULL;
            }
            if (nextState != null) {
                update = nextState;
            }
        } while (!state.compareAndSet(currentState, update));
    }

    @Override public void updateDigest(byte[] bytes, Object element, MessageDigest digest) {
        Long typeId = (Long) element;
        ByteBuffer buf = (ByteBuffer) target;
        // The id goes in after the given bytes, as 8 big-endian bytes (the ByteBuffer default
        // order).
        digest.update(bytes);
        // The shared buffer is locked so concurrent callers cannot interleave the reset, the write
        // and the array read.
        synchronized (buf) {
            ((Buffer) buf).position(0);
            digest.update(buf.putLong(typeId).array());
        }
    }

    public void checkStackEmpty() throws java.io.IOException {
        ArrayDeque stack = (ArrayDeque) target;
        // A stack holding two entries throws with "stackSize: 2" and the top scope.
        if (!stack.isEmpty()) {
            throw new java.io.IOException(
                    "data item not completed, stackSize: "
                            + stack.size()
                            + " scope: "
                            + peekScope());
        }
    }

    /**
     * Returns quietly on a match and throws only when the top scope is -1 or -2; a mismatch such
     * as expected 5 but found 3 passes without error.
     */
    public void expectScope(long expectedScope) throws java.io.IOException {
        long scope = peekScope();
        if (scope == expectedScope) return;
        if (scope == -1L || scope == -2L) {
            throw new java.io.IOException(
                    "expected non-string scope or scope "
                            + expectedScope
                            + " but found "
                            + scope);
        }
    }

    public long peekScope() {
        ArrayDeque stack = (ArrayDeque) target;
        // An empty stack reports scope 0, otherwise the head entry is unboxed from Long.
        return stack.isEmpty() ? 0L : (Long) stack.peek();
    }
}
