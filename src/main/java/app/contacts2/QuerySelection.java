/*
 * Holds a selection string and its optional argument array for a content query, with value
 * equality that compares the arguments by content rather than by array reference.
 */
package app.contacts2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class QuerySelection {
    public final String[] selectionArgs;
    public final String selection;

    public QuerySelection(String selection, String[] selectionArgs) {
        // The selection must be non-null, while the argument array may be null.
        Intrinsics.checkNotNullParameter(selection, "selection");
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QuerySelection)) {
            return false;
        } else {
            QuerySelection other = (QuerySelection) obj;
            if (!Intrinsics.areEqual(this.selection, other.selection)) {
                return false;
            } else {
                // Arrays.equals treats two null arrays as equal and a null array as unequal to an
                // empty one.
                return Arrays.equals(this.selectionArgs, other.selectionArgs);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.selection.hashCode();
        String[] args = this.selectionArgs;
        // Null arguments hash as 0 and equal arrays hash alike, which keeps hashCode consistent
        // with equals.
        return result * 31 + (args == null ? 0 : Arrays.hashCode(args));
    }

    @Override
    public String toString() {
        String selectionText = this.selection;
        String argsText = Arrays.toString(this.selectionArgs);
        return "QuerySelection(selection=" + selectionText + ", selectionArgs=" + argsText + ")";
    }
}
