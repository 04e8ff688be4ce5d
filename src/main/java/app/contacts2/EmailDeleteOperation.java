/*
 * Wraps email deletion as a one-argument Kotlin function object whose invoke hands the "email"
 * kind name and the item's metadata to CursorHelper and returns the resulting operation.
 */
package app.contacts2;

import kotlin.jvm.functions.Function1;
import cursors.CursorHelper;
import data.EmailData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmailDeleteOperation extends FunctionReferenceImpl implements Function1 {
    public static final EmailDeleteOperation INSTANCE = new EmailDeleteOperation(1, EmailData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public EmailDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        EmailData p = (EmailData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        // A non-EmailData argument fails at the cast with ClassCastException; a null one throws at
        // the parameter check.
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("email", p.metadata));
    }
}
