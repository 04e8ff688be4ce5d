package app.contacts2;

import callbacks.UsbListener;
import cursors.CursorHelper;
import data.RelationData;
import kotlin.jvm.internal.Intrinsics;
import runtime.FunctionReference;

/**
 * Turns a RelationData into a delete operation for its row. "relation" is the kind name given to
 * the selection helper along with the metadata.
 */
public final class RelationDeleteOperation extends FunctionReference implements UsbListener {
    public static final RelationDeleteOperation INSTANCE = new RelationDeleteOperation(1, RelationData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public RelationDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object handle(Object p0) {
        RelationData p = (RelationData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("relation", p.metadata));
    }
}
