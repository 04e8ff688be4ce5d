/*
 * Exposed as a one-argument Kotlin function object through the shared INSTANCE, whose constructor
 * arguments describe it as a reference to toUpdateOperation on PhoneEntry. invoke maps the entry's
 * type and label to a pair first, then validates the id, selects the row and fills the builder.
 */
package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import kotlin.jvm.functions.Function1;
import data.ExtraField;
import fields.PhoneEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlin.Pair;
import typemapping.PhoneTypeMapper;
import typemapping.TypeAndLabel;

/**
 * Turns a PhoneEntry into an update of its phone Data row, which is found by the numeric dataId
 * in its metadata.
 */
public final class PhoneUpdateOperation extends FunctionReferenceImpl implements Function1 {
    public static final PhoneUpdateOperation INSTANCE = new PhoneUpdateOperation(1, PhoneEntry.class, "toUpdateOperation",
            "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public PhoneUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        Pair p;
        String dataId;
        Long longOrNull;
        PhoneEntry p02 = (PhoneEntry) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        Object mapper = PhoneTypeMapper.mapper;
        TypeAndLabel type = p02.type;
        // Mapping runs before the id check, so a failure inside PhoneTypeMapper.toPair is raised
        // ahead of the missing-id error.
        p = PhoneTypeMapper.toPair(type.type, type.label);
        ExtraField extraField = p02.metadata;
        // A dataId of "30" selects row 30; null metadata, a null id, or "30a" throws
        // IllegalStateException, so every built operation targets exactly one _id.
        if (extraField == null || (dataId = extraField.dataId) == null || (longOrNull = StringsKt.toLongOrNull(dataId)) == null) {
            throw new IllegalStateException("Cannot update phone without dataId in metadata");
        }
        long longValue = longOrNull.longValue();
        // The id stays a bound argument and is rebuilt from the parsed long, so "0012" becomes
        // "12".
        ContentProviderOperation.Builder withSelection = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(longValue)});
        Intrinsics.checkNotNullExpressionValue(withSelection, "withSelection(...)");
        // The number is written unchanged, then the mapped type pair and the primary flag are applied.
        withSelection.withValue("data1", p02.number);
        com.bumptech.glide.SharedHelpers.withTypeAndLabel(withSelection, p);
        com.bumptech.glide.SharedHelpers.withPrimary(withSelection, p02.isPrimary);
        ContentProviderOperation build = withSelection.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
