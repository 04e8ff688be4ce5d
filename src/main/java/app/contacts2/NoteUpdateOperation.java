/*
 * Builds a ContentProviderOperation that updates one note row in ContactsContract.Data; unlike the
 * typed kinds it maps no type or label. invoke checks for a numeric dataId in the metadata,
 * selects that _id, and writes the note text into data1.
 */
package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import kotlin.jvm.functions.Function1;
import data.ExtraField;
import data.NoteData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class NoteUpdateOperation extends FunctionReferenceImpl implements Function1 {
    public static final NoteUpdateOperation INSTANCE = new NoteUpdateOperation(1, NoteData.class, "toUpdateOperation",
            "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public NoteUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        String dataId;
        Long longOrNull;
        NoteData p = (NoteData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        ExtraField extraField = p.metadata;
        // A dataId of "15" yields selection _id = ? with argument "15"; null metadata, a null id
        // or text such as "x15" throws IllegalStateException instead.
        if (extraField == null || (dataId = extraField.dataId) == null || (longOrNull = StringsKt.toLongOrNull(dataId)) == null) {
            throw new IllegalStateException("Cannot update note without dataId in metadata");
        }
        long longValue = longOrNull.longValue();
        ContentProviderOperation.Builder withSelection = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(longValue)});
        Intrinsics.checkNotNullExpressionValue(withSelection, "withSelection(...)");
        // The note goes in as is, so a null or empty note is written as given rather than skipped.
        withSelection.withValue("data1", p.note);
        ContentProviderOperation build = withSelection.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
