// Stand-in for androidx.browser's custom-tabs callback binder (ICustomTabsCallback.Stub).
package tabs;

import android.os.Binder;

public class SessionBinder extends Binder {
}
