/*
 * Builds a ContentProviderOperation that updates one relation row in ContactsContract.Data,
 * selected by the numeric dataId in the metadata. invoke maps the RelationData type and label to a
 * pair, writes the name into data1, then applies the pair through the shared type helper.
 */
package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import kotlin.jvm.functions.Function1;
import data.ExtraField;
import data.RelationData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlin.Pair;
import typemapping.RelationTypeMapper;
import typemapping.TypeAndLabel;

public final class RelationUpdateOperation extends FunctionReferenceImpl implements Function1 {
    public static final RelationUpdateOperation INSTANCE = new RelationUpdateOperation(1, RelationData.class, "toUpdateOperation",
            "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public RelationUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        Pair p;
        String dataId;
        Long longOrNull;
        RelationData p02 = (RelationData) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        Object mapper = RelationTypeMapper.mapper;
        TypeAndLabel type = p02.type;
        p = RelationTypeMapper.toPair(type.type, type.label);
        ExtraField extraField = p02.metadata;
        // A dataId of "5" selects _id 5; null metadata, a null id, or a value toLongOrNull
        // rejects, such as "five" or one beyond Long range, throws IllegalStateException.
        if (extraField == null || (dataId = extraField.dataId) == null || (longOrNull = StringsKt.toLongOrNull(dataId)) == null) {
            throw new IllegalStateException("Cannot update relation without dataId in metadata");
        }
        long longValue = longOrNull.longValue();
        ContentProviderOperation.Builder withSelection = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(longValue)});
        Intrinsics.checkNotNullExpressionValue(withSelection, "withSelection(...)");
        // The name is written unchanged, without a blank check or trimming, so null or empty text
        // replaces the stored value.
        withSelection.withValue("data1", p02.name);
        com.bumptech.glide.SharedHelpers.withTypeAndLabel(withSelection, p);
        ContentProviderOperation build = withSelection.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
