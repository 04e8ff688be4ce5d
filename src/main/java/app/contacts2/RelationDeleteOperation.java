/*
 * Wraps relation deletion as a one-argument Kotlin function object; invoke hands the "relation"
 * kind name and the RelationData metadata to CursorHelper and returns the resulting operation.
 */
package app.contacts2;

import kotlin.jvm.functions.Function1;
import cursors.CursorHelper;
import data.RelationData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RelationDeleteOperation extends FunctionReferenceImpl implements Function1 {
    public static final RelationDeleteOperation INSTANCE = new RelationDeleteOperation(1, RelationData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public RelationDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        RelationData p = (RelationData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        // The metadata is forwarded unchecked, so a null or id-less metadata is left to the
        // selection helper to handle.
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("relation", p.metadata));
    }
}
