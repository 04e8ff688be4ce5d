// Stand-in for androidx.browser's CustomTabsSession: the browser's component and the callback
// binder handed to it.
package keys;

import android.content.ComponentName;

import tabs.SessionBinder;

public final class TabSession {
    public final ComponentName componentName;
    public final SessionBinder binder;

    public TabSession(ComponentName componentName, SessionBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
