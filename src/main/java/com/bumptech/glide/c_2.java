package com.bumptech.glide;

// Shared helpers of several areas, one region each.
public final class c_2 {

    // contacts: list builders and queries

    public static <E> builders.IdSet<E> g() {
        return new builders.IdSet<>();
    }

    public static <E> builders.IdSet<E> b(builders.IdSet<E> builder) {
        return builder;
    }

    public static java.util.List y(Object element) {
        return java.util.Collections.singletonList(element);
    }

    // Writes the mapped (TYPE, LABEL) pair of a data item.
    public static void O(android.content.ContentProviderOperation.Builder builder, tuples.ValuePair pair) {
        builder.withValue("data2", pair.first);
        builder.withValue("data3", pair.second);
    }

    public static void N(android.content.ContentProviderOperation.Builder builder, Boolean isPrimary) {
        if (isPrimary != null) {
            builder.withValue("is_primary", Integer.valueOf(isPrimary.booleanValue() ? 1 : 0));
        }
    }

    // The distinct non-null values of idColumn in the rows the query finds, or null without a cursor.
    public static java.util.List<String> C(android.content.ContentResolver resolver, android.net.Uri uri, String idColumn, String selection, String[] projection, String[] args) {
        android.database.Cursor cursor = resolver.query(uri, projection, selection, args, null);
        if (cursor == null) {
            return null;
        }
        java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<>();
        try {
            while (cursor.moveToNext()) {
                String id = cursors.ColumnReader.getString(cursor, idColumn);
                if (id != null) {
                    ids.add(id);
                }
            }
        } finally {
            cursor.close();
        }
        return new java.util.ArrayList<>(ids);
    }

    // mail: coroutine steps

    // imagedecode: header sniffing

    // parcel: SafeParcel writing

}
