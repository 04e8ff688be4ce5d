// Stand-in for androidx.browser's API 36 helper: lets touches outside the tab pass through. The call
// is API 36, newer than the API 35 classes built against, so it is made by name.
package api36;

import android.app.ActivityOptions;

public final class Api36Options {
    public static void setBackgroundInteraction(ActivityOptions options, boolean allow) {
        try {
            ActivityOptions.class.getMethod("setAllowPassThroughOnTouchOutside", boolean.class)
                    .invoke(options, allow);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
