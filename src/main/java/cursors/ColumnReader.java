package cursors;

import android.database.Cursor;

import java.util.WeakHashMap;

// Reads a column by name; a missing column or a SQL NULL gives null.
public final class ColumnReader {
    public static final WeakHashMap indexCache = new WeakHashMap();

    private ColumnReader() {
    }

    public static String getString(Cursor cursor, String column) {
        // getColumnIndex gives -1 for a missing column, so a missing column and a SQL NULL both
        // read as null and cannot be told apart.
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    public static Long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index));
    }
}
