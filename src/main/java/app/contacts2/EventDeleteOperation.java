/*
 * Wraps event deletion as a one-argument Kotlin function object; invoke passes the "event" kind
 * name and the EventData metadata to CursorHelper and returns the operation it builds.
 */
package app.contacts2;

import kotlin.jvm.functions.Function1;
import cursors.CursorHelper;
import data.EventData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EventDeleteOperation extends FunctionReferenceImpl implements Function1 {
    public static final EventDeleteOperation INSTANCE = new EventDeleteOperation(1, EventData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public EventDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        EventData p = (EventData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        // No dataId validation happens here; whatever the metadata holds, including null, is left
        // to the selection helper.
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("event", p.metadata));
    }
}
