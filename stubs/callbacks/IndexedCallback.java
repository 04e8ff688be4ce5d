// Stand-in for the Flutter engine's merged channel handlers picked by index; index 29 parses
// "flutter/spellcheck" calls for the spell-check handler held by a ChannelHandler.
package callbacks;

import app.platform.ChannelHandler;

import channel.MethodResult;

import channels.MethodCallHandler;

import io.flutter.plugin.platform.m_2;

import java.util.List;

import spellcheck.SpellCheckMethodHandler;

public final class IndexedCallback implements MethodCallHandler {
    public final int index;
    public final Object target;

    public IndexedCallback(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override public void onMethodCall(m_2 call, MethodResult result) {
        switch (index) {
            case 29: {
                SpellCheckMethodHandler handler = (SpellCheckMethodHandler) ((ChannelHandler) target).target;
                if (handler == null) return;
                if ("SpellCheck.initiateSpellCheck".equals(call.g)) {
                    try {
                        List args = (List) call.h;
                        handler.initiateSpellCheck((String) args.get(0), (String) args.get(1), result);
                    } catch (IllegalStateException e) {
                        result.error("error", e.getMessage(), null);
                    }
                } else {
                    result.notImplemented();
                }
                return;
            }
            default:
                result.notImplemented();
        }
    }
}
