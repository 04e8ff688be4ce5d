package cursors;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import data.ExtraField;
import kotlin.text.StringsKt;

// Builds the delete of a data item's row, found by the numeric dataId in its metadata.
public final class CursorHelper {
    private CursorHelper() {
    }

    public static String[] buildDeleteSelection(String kind, ExtraField metadata) {
        String dataId = metadata != null ? metadata.dataId : null;
        // A dataId that does not parse as a long counts as missing. A parsed id is re-stringified,
        // so "007" becomes "7".
        Long id = dataId != null ? StringsKt.toLongOrNull(dataId) : null;
        if (id == null) {
            throw new IllegalStateException("Cannot delete " + kind + " without dataId in metadata");
        }
        return new String[]{String.valueOf(id.longValue())};
    }

    public static ContentProviderOperation buildDeleteOperation(String[] selectionArgs) {
        // Deletes exactly one Data row by _id; selectionArgs must hold one element.
        return ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", selectionArgs).build();
    }
}
