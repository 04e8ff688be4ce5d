/*
 * Builds a ContentProviderOperation that updates one website row in ContactsContract.Data,
 * selected by the numeric dataId in the metadata. invoke maps the WebsiteData type and label to a
 * pair, writes the url into data1, then applies the pair through the shared type helper.
 */
package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import kotlin.jvm.functions.Function1;
import data.ExtraField;
import data.WebsiteData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlin.Pair;
import typemapping.TypeAndLabel;
import typemapping.WebsiteTypeMapper;

public final class WebsiteUpdateOperation extends FunctionReferenceImpl implements Function1 {
    public static final WebsiteUpdateOperation INSTANCE = new WebsiteUpdateOperation(1, WebsiteData.class, "toUpdateOperation",
            "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public WebsiteUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        Pair p;
        String dataId;
        Long longOrNull;
        WebsiteData p02 = (WebsiteData) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        Object mapper = WebsiteTypeMapper.mapper;
        TypeAndLabel type = p02.type;
        p = WebsiteTypeMapper.toPair(type.type, type.label);
        ExtraField extraField = p02.metadata;
        // A dataId of "9" selects _id 9; null metadata, a null id, or a value such as "9.5" that
        // toLongOrNull rejects throws IllegalStateException.
        if (extraField == null || (dataId = extraField.dataId) == null || (longOrNull = StringsKt.toLongOrNull(dataId)) == null) {
            throw new IllegalStateException("Cannot update website without dataId in metadata");
        }
        long longValue = longOrNull.longValue();
        ContentProviderOperation.Builder withSelection = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(longValue)});
        Intrinsics.checkNotNullExpressionValue(withSelection, "withSelection(...)");
        // The url is written unchanged, with no blank check or trimming, so a null or empty url
        // replaces what the row holds.
        withSelection.withValue("data1", p02.url);
        com.bumptech.glide.SharedHelpers.withTypeAndLabel(withSelection, p);
        ContentProviderOperation build = withSelection.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
