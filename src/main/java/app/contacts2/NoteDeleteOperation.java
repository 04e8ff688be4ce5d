/*
 * Wraps note deletion as a one-argument Kotlin function object; invoke gives CursorHelper the
 * "note" kind name and the NoteData metadata and returns the operation built from them.
 */
package app.contacts2;

import kotlin.jvm.functions.Function1;
import cursors.CursorHelper;
import data.NoteData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NoteDeleteOperation extends FunctionReferenceImpl implements Function1 {
    public static final NoteDeleteOperation INSTANCE = new NoteDeleteOperation(1, NoteData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public NoteDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        NoteData p = (NoteData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        // Metadata is forwarded without the dataId check that the update path performs.
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("note", p.metadata));
    }
}
