// Stand-in for the proxy that the listener/proxy pair creates around its owner.
package listener;

import app.mail.mime.TabIntentBuilder;

public final class ListenerProxy {
    public final TabIntentBuilder owner;

    public ListenerProxy(TabIntentBuilder owner) {
        this.owner = owner;
    }
}
