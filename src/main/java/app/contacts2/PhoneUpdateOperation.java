package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import callbacks.UsbListener;
import data.BlockedNumber;
import data.ExtraField;
import runtime.Checks;
import runtime.FunctionReference;
import text.NumberUtils;
import tuples.Pair;
import typemapping.PhoneTypeMapper;
import typemapping.TypeAndLabel;

/**
 * Turns a BlockedNumber into an update of its phone Data row, which is found by the numeric dataId
 * in its metadata.
 */
public final class PhoneUpdateOperation extends FunctionReference implements UsbListener {
    public static final PhoneUpdateOperation INSTANCE = new PhoneUpdateOperation(1, BlockedNumber.class, "toUpdateOperation",
            "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public PhoneUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object handle(Object p0) {
        Pair p;
        String dataId;
        Long longOrNull;
        BlockedNumber p02 = (BlockedNumber) p0;
        Checks.checkParameter(p02, "p0");
        Object mapper = PhoneTypeMapper.mapper;
        TypeAndLabel type = p02.type;
        p = PhoneTypeMapper.toPair(type.type, type.label);
        ExtraField extraField = p02.metadata;
        // A missing metadata, a missing dataId, or a dataId that does not parse throws, so no
        // untargeted update is ever produced.
        if (extraField == null || (dataId = extraField.dataId) == null || (longOrNull = NumberUtils.parseLongOrNull(dataId)) == null) {
            throw new IllegalStateException("Cannot update phone without dataId in metadata");
        }
        long longValue = longOrNull.longValue();
        ContentProviderOperation.Builder withSelection = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(longValue)});
        Checks.checkExpression(withSelection, "withSelection(...)");
        // The number is written unchanged, then the mapped type pair and the label are applied.
        withSelection.withValue("data1", p02.number);
        com.bumptech.glide.c_2.O(withSelection, p);
        com.bumptech.glide.c_2.N(withSelection, p02.label);
        ContentProviderOperation build = withSelection.build();
        Checks.checkExpression(build, "build(...)");
        return build;
    }
}
