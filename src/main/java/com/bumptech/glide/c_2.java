package com.bumptech.glide;

// Shared helpers of several areas, one region each.
public final class c_2 {

    // contacts: list builders and queries

    // mail: coroutine steps

    // imagedecode: header sniffing
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType s(final java.util.ArrayList parsers, final java.nio.ByteBuffer buffer) throws java.io.IOException {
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
                buffer.rewind();
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    // The stream is marked and reset after each parser, so whoever decodes it reads it from the start.
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType r(final java.util.ArrayList parsers, java.io.InputStream stream, final pooling.ArrayPool arrayPool) throws java.io.IOException {
        if (stream == null) {
            return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new java.io.BufferedInputStream(stream);
        }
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

}
