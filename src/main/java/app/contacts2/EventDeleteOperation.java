package app.contacts2;

import callbacks.UsbListener;
import cursors.CursorHelper;
import data.EventData;
import kotlin.jvm.internal.Intrinsics;
import runtime.FunctionReference;

/**
 * Turns an EventData into a delete operation for its row. "event" is the kind name given to the
 * selection helper along with the metadata.
 */
public final class EventDeleteOperation extends FunctionReference implements UsbListener {
    public static final EventDeleteOperation INSTANCE = new EventDeleteOperation(1, EventData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public EventDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object handle(Object p0) {
        EventData p = (EventData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("event", p.metadata));
    }
}
