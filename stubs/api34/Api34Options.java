// Stand-in for androidx.browser's API 34 helper: custom tabs do not share the app's identity.
package api34;

import android.app.ActivityOptions;

public final class Api34Options {
    public static void configure(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }
}
