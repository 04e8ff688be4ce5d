// Stand-in for the Flutter engine's method-call handler.
package channels;

import channel.MethodResult;

import io.flutter.plugin.platform.m_2;

public interface MethodCallHandler {
    void onMethodCall(m_2 call, MethodResult result);
}
