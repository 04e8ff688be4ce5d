package app.contacts2;

import callbacks.UsbListener;
import cursors.CursorHelper;
import data.AddressData;
import kotlin.jvm.internal.Intrinsics;
import runtime.FunctionReference;

/**
 * Turns an AddressData into a delete operation for its row, keyed by its metadata. "address" is
 * the kind name passed to the selection helper.
 */
public final class AddressDeleteOperation extends FunctionReference implements UsbListener {
    public static final AddressDeleteOperation INSTANCE = new AddressDeleteOperation(1, AddressData.class, "toDeleteOperation",
            "toDeleteOperation()Landroid/content/ContentProviderOperation;", 0);

    public AddressDeleteOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object handle(Object p0) {
        AddressData p = (AddressData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        // How missing metadata is handled is decided by CursorHelper, not here.
        return CursorHelper.buildDeleteOperation(CursorHelper.buildDeleteSelection("address", p.metadata));
    }
}
