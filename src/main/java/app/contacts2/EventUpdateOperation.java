/*
 * Builds a ContentProviderOperation that updates one event row in ContactsContract.Data, available
 * as a one-argument Kotlin function through INSTANCE. invoke maps the EventData type and label to
 * a pair, finds the row id in the metadata, writes the value from getStartDate into data1 and
 * applies the pair through the shared helper.
 */
package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import kotlin.jvm.functions.Function1;
import data.EventData;
import data.ExtraField;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlin.Pair;
import typemapping.EventTypeMapper;
import typemapping.TypeAndLabel;

public final class EventUpdateOperation extends FunctionReferenceImpl implements Function1 {
    public static final EventUpdateOperation INSTANCE = new EventUpdateOperation(1, EventData.class, "toUpdateOperation",
            "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public EventUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        Pair p;
        String dataId;
        Long longOrNull;
        EventData p02 = (EventData) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        Object mapper = EventTypeMapper.mapper;
        TypeAndLabel type = p02.type;
        p = EventTypeMapper.toPair(type.type, type.label);
        ExtraField extraField = p02.metadata;
        // A dataId of "8" selects _id 8; null metadata, a null id, or text such as "eight" throws
        // IllegalStateException instead.
        if (extraField == null || (dataId = extraField.dataId) == null || (longOrNull = StringsKt.toLongOrNull(dataId)) == null) {
            throw new IllegalStateException("Cannot update event without dataId in metadata");
        }
        long longValue = longOrNull.longValue();
        ContentProviderOperation.Builder withSelection = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(longValue)});
        Intrinsics.checkNotNullExpressionValue(withSelection, "withSelection(...)");
        // The start date is written as returned, with no blank check or trim, and no primary flag
        // is set for this kind.
        withSelection.withValue("data1", p02.getStartDate());
        com.bumptech.glide.SharedHelpers.withTypeAndLabel(withSelection, p);
        ContentProviderOperation build = withSelection.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
