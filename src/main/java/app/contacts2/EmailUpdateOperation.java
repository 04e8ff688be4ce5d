/*
 * Builds a ContentProviderOperation that updates one email row in ContactsContract.Data, selected
 * by the numeric dataId in the EmailData metadata. invoke maps the type and label to a pair,
 * writes the address into data1, then hands the builder to the shared helpers for the type pair
 * and the primary flag.
 */
package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import kotlin.jvm.functions.Function1;
import data.EmailData;
import data.ExtraField;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlin.Pair;
import typemapping.EmailTypeMapper;
import typemapping.TypeAndLabel;

public final class EmailUpdateOperation extends FunctionReferenceImpl implements Function1 {
    public static final EmailUpdateOperation INSTANCE = new EmailUpdateOperation(1, EmailData.class, "toUpdateOperation",
            "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public EmailUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        Pair p;
        String dataId;
        Long longOrNull;
        EmailData p02 = (EmailData) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        Object mapper = EmailTypeMapper.mapper;
        TypeAndLabel type = p02.type;
        p = EmailTypeMapper.toPair(type.type, type.label);
        ExtraField extraField = p02.metadata;
        // Missing metadata, a null dataId, or one that toLongOrNull rejects (non-numeric or
        // outside Long range) ends in IllegalStateException before any builder exists.
        if (extraField == null || (dataId = extraField.dataId) == null || (longOrNull = StringsKt.toLongOrNull(dataId)) == null) {
            throw new IllegalStateException("Cannot update email without dataId in metadata");
        }
        long longValue = longOrNull.longValue();
        ContentProviderOperation.Builder withSelection = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(longValue)});
        Intrinsics.checkNotNullExpressionValue(withSelection, "withSelection(...)");
        // The address is written unchanged, with no blank check or trimming as the address fields
        // get, so a null or empty value goes in as given.
        withSelection.withValue("data1", p02.address);
        com.bumptech.glide.SharedHelpers.withTypeAndLabel(withSelection, p);
        // After the mapped type pair, the primary flag is applied separately.
        com.bumptech.glide.SharedHelpers.withPrimary(withSelection, p02.isPrimary);
        ContentProviderOperation build = withSelection.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
