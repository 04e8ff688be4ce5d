package app.contacts2;

import kotlin.jvm.functions.Function1;
import cursors.CursorHelper;
import fields.PhoneEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Turns a PhoneEntry into a delete operation for its row. "phone" is the kind name given to the
 * selection helper along with the metadata.
 */
public final class PhoneDeleteOperation extends FunctionReferenceImpl implements Function1 {
    public static final PhoneDeleteOperation INSTANCE = new PhoneDeleteOperation(1, PhoneEntry.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public PhoneDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        PhoneEntry p = (PhoneEntry) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("phone", p.metadata));
    }
}
