// Stand-in for the Flutter engine's method call (method name g, arguments h), merged under one name
// with the custom-tab intent (the intent g, its start-animation bundle h).
package io.flutter.plugin.platform;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONObject;

public final class m_2 {
    public final Object g;
    public final Object h;

    public m_2(String method, Object arguments) {
        this.g = method;
        this.h = arguments;
    }

    public m_2(Intent intent, Bundle startAnimationBundle, int kind, boolean flag) {
        this.g = intent;
        this.h = startAnimationBundle;
    }

    public Object C(String key) {
        if (h == null) {
            return null;
        }
        if (h instanceof Map) {
            return ((Map) h).get(key);
        }
        if (h instanceof JSONObject) {
            return ((JSONObject) h).opt(key);
        }
        throw new ClassCastException();
    }
}
