package com.bumptech.glide;

// Shared helpers of several areas, one region each.
public final class SharedHelpers {

    // contacts: list builders and queries

    public static <E> builders.IdSet<E> createListBuilder() {
        return new builders.IdSet<>();
    }

    public static <E> builders.IdSet<E> build(builders.IdSet<E> builder) {
        return builder;
    }

    public static java.util.List listOf(Object element) {
        // The list is immutable; callers must not add to it.
        return java.util.Collections.singletonList(element);
    }

    // Writes the mapped (TYPE, LABEL) pair of a data item.
    public static void withTypeAndLabel(android.content.ContentProviderOperation.Builder builder, kotlin.Pair pair) {
        // data2 and data3 are the TYPE and LABEL columns of the common data kinds.
        builder.withValue("data2", pair.getFirst());
        builder.withValue("data3", pair.getSecond());
    }

    public static void withPrimary(android.content.ContentProviderOperation.Builder builder, Boolean isPrimary) {
        // A null flag leaves is_primary out of the operation entirely, rather than writing 0.
        if (isPrimary != null) {
            builder.withValue("is_primary", Integer.valueOf(isPrimary.booleanValue() ? 1 : 0));
        }
    }

    // The distinct non-null values of idColumn in the rows the query finds, or null without a cursor.
    public static java.util.List<String> queryIds(android.content.ContentResolver resolver, android.net.Uri uri, String idColumn, String selection, String[] projection, String[] args) {
        android.database.Cursor cursor = resolver.query(uri, projection, selection, args, null);
        // A null cursor gives null, which callers can tell apart from an empty list (no matching
        // rows).
        if (cursor == null) {
            return null;
        }
        // The set drops repeated ids and keeps first-seen order.
        java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<>();
        try {
            while (cursor.moveToNext()) {
                // A missing column or a SQL NULL reads as null and is skipped.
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

    // imagedecode: header sniffing
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType getType(final java.util.ArrayList parsers, final java.nio.ByteBuffer buffer) throws java.io.IOException {
        // A null buffer is UNKNOWN without asking any parser.
        if (buffer == null) {
            return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (final Object parser : parsers) {
            try {
                final com.bumptech.glide.load.ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.ImageHeaderParser)parser).getType(buffer);
                if (type != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinding in finally puts the buffer back at position 0 after every parser,
                // whether it returned a type or threw, so the next parser and the caller read from
                // the start.
                buffer.rewind();
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    // The stream is marked and reset after each parser, so whoever decodes it reads it from the start.
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType getType(final java.util.ArrayList parsers, java.io.InputStream stream, final pooling.ArrayPool arrayPool) throws java.io.IOException {
        if (stream == null) {
            return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
        }
        // reset needs mark support, which the buffered wrapper supplies.
        if (!stream.markSupported()) {
            stream = new java.io.BufferedInputStream(stream);
        }
        // The mark holds 5 * 1024 * 1024 = 5,242,880 bytes; a parser that reads past that can make
        // reset fail with an IOException.
        stream.mark(5 * 1024 * 1024);
        for (final Object parser : parsers) {
            try {
                final com.bumptech.glide.load.ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.ImageHeaderParser)parser).getType(stream);
                if (type != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                stream.reset();
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    // parcel: SafeParcel writing
    public static int beginField(final android.os.Parcel parcel, final int id) {
        // High 16 bits all set means the real size follows in the next int; the 0 written after it
        // is a placeholder that endField patches. Returns the offset where the payload starts.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void endField(final android.os.Parcel parcel, final int start) {
        final int end = parcel.dataPosition();
        // start - 4 is the placeholder's offset. For example, a payload from 108 to 120 writes 12
        // at offset 104.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeHeader(final android.os.Parcel parcel, final int id, final int size) {
        // Short sizes share one int with the id, so the id must fit in 16 bits. 0xFFFF itself is
        // the long-form marker, so that size must use the long form. Example: id 2 with size 8
        // gives 0x00080002.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    public static void writeString(final android.os.Parcel parcel, final int id, final String value) {
        // A null value writes nothing, not even a header, so the field is simply absent for the
        // reader.
        if (value != null) {
            final int start = beginField(parcel, id);
            parcel.writeString(value);
            endField(parcel, start);
        }
    }

    public static <T extends android.os.Parcelable> void writeTypedArray(final android.os.Parcel parcel, final int id, final T[] values, final int flags) {
        if (values != null) {
            final int start = beginField(parcel, id);
            parcel.writeTypedArray(values, flags);
            endField(parcel, start);
        }
    }

    public static void writeBundle(final android.os.Parcel parcel, final int id, final android.os.Bundle value) {
        if (value != null) {
            final int start = beginField(parcel, id);
            parcel.writeBundle(value);
            endField(parcel, start);
        }
    }

    public static void writeParcelable(final android.os.Parcel parcel, final int id, final android.os.Parcelable value, final int flags) {
        if (value != null) {
            final int start = beginField(parcel, id);
            // writeToParcel writes no class name, so the reader must already know the type for
            // this id.
            value.writeToParcel(parcel, flags);
            endField(parcel, start);
        }
    }

}
