/*
 * Builds a ContentProviderOperation that updates one social media row in ContactsContract.Data,
 * selected by the numeric dataId in the metadata. invoke maps the SocialMediaData type and label
 * to a pair, writes the handle into data1, and, unlike the other typed kinds here, writes the
 * pair's two parts straight into data5 and data6 instead of calling the shared type helper.
 */
package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import kotlin.jvm.functions.Function1;
import data.ExtraField;
import data.SocialMediaData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlin.Pair;
import typemapping.SocialMediaTypeMapper;
import typemapping.TypeAndLabel;

public final class SocialMediaUpdateOperation extends FunctionReferenceImpl implements Function1 {
    public static final SocialMediaUpdateOperation INSTANCE = new SocialMediaUpdateOperation(1, SocialMediaData.class, "toUpdateOperation",
            "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public SocialMediaUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        Pair p;
        String dataId;
        Long longOrNull;
        SocialMediaData p02 = (SocialMediaData) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        Object mapper = SocialMediaTypeMapper.mapper;
        TypeAndLabel type = p02.type;
        p = SocialMediaTypeMapper.toPair(type.type, type.label);
        ExtraField extraField = p02.metadata;
        // A dataId of "12" selects _id 12; null metadata, a null id or a value toLongOrNull
        // rejects throws IllegalStateException before the builder is made.
        if (extraField == null || (dataId = extraField.dataId) == null || (longOrNull = StringsKt.toLongOrNull(dataId)) == null) {
            throw new IllegalStateException("Cannot update social media without dataId in metadata");
        }
        long longValue = longOrNull.longValue();
        ContentProviderOperation.Builder withSelection = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(longValue)});
        Intrinsics.checkNotNullExpressionValue(withSelection, "withSelection(...)");
        withSelection.withValue("data1", p02.handle);
        // The pair's first part goes to data5 and its second to data6, written as the pair holds
        // them with no null or blank check.
        withSelection.withValue("data5", p.getFirst());
        withSelection.withValue("data6", p.getSecond());
        ContentProviderOperation build = withSelection.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
