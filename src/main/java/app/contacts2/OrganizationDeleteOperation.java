/*
 * Wraps organization deletion as a one-argument Kotlin function object; invoke passes the
 * "organization" kind name and the OrganizationData metadata to CursorHelper and returns the
 * operation it builds.
 */
package app.contacts2;

import kotlin.jvm.functions.Function1;
import cursors.CursorHelper;
import data.OrganizationData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OrganizationDeleteOperation extends FunctionReferenceImpl implements Function1 {
    public static final OrganizationDeleteOperation INSTANCE = new OrganizationDeleteOperation(1, OrganizationData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public OrganizationDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        OrganizationData p = (OrganizationData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        // A wrong argument type fails at the cast; a null argument throws at the parameter check
        // before CursorHelper is reached.
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("organization", p.metadata));
    }
}
