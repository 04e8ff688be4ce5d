// Stand-in for the Flutter engine's binary messenger: delivers a call sent on a channel name to the
// handler set on it, in process, and hands the reply back. A channel with no handler answers
// notImplemented, as the engine does.
package engine;

import channel.MethodResult;

import channels.MethodCallHandler;

import io.flutter.plugin.platform.m_2;

import java.util.HashMap;
import java.util.Map;

public class Messenger {
    private final Map<String, MethodCallHandler> handlers = new HashMap<>();

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void send(String channel, m_2 call, MethodResult reply) {
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }
}
