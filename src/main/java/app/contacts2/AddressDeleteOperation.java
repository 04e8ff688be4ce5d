/*
 * Wraps address deletion as a one-argument Kotlin function object: invoke takes an AddressData and
 * returns what CursorHelper builds from the "address" kind name and that item's metadata.
 */
package app.contacts2;

import kotlin.jvm.functions.Function1;
import cursors.CursorHelper;
import data.AddressData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AddressDeleteOperation extends FunctionReferenceImpl implements Function1 {
    public static final AddressDeleteOperation INSTANCE = new AddressDeleteOperation(1, AddressData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public AddressDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        AddressData p = (AddressData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        // Metadata goes to the selection helper as is, even when null; no dataId check happens
        // here, unlike the update operation.
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("address", p.metadata));
    }
}
