// Stand-in for Glide's ImageHeaderParser (with its default parser's type sniffing): tells PNG, WebP
// and AVIF, still or animated, from the first bytes of an image.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class ImageHeaderParser {
    /**
     * Glide also has GIF, JPEG, RAW and alpha variants (PNG_A, WEBP_A); this stub reports such
     * images as PNG, WEBP or UNKNOWN.
     */
    public enum ImageType { PNG, WEBP, ANIMATED_WEBP, AVIF, ANIMATED_AVIF, UNKNOWN }

    private static final int HEADER = 64;

    public ImageType getType(final ByteBuffer buffer) {
        final byte[] head = new byte[Math.min(HEADER, buffer.remaining())];
        buffer.get(head);
        return type(head);
    }

    public ImageType getType(final InputStream stream) throws IOException {
        return type(stream.readNBytes(HEADER));
    }

    private static ImageType type(final byte[] head) {
        if (head.length >= 8 && (head[0] & 0xFF) == 0x89 && "PNG\r\n\u001a\n".equals(text(head, 1, 7))) {
            return ImageType.PNG;
        }
        if (head.length >= 21 && "RIFF".equals(text(head, 0, 4)) && "WEBP".equals(text(head, 8, 4))) {
            // An extended (VP8X) file says in bit 1 of its flags whether it holds an animation.
            return "VP8X".equals(text(head, 12, 4)) && (head[20] & 0x02) != 0 ? ImageType.ANIMATED_WEBP : ImageType.WEBP;
        }
        if (head.length >= 12 && "ftyp".equals(text(head, 4, 4))) {
            // The ftyp box lists the major brand, the minor version and the compatible brands.
            final int end = Math.min(head.length, ByteBuffer.wrap(head).getInt());
            ImageType type = ImageType.UNKNOWN;
            for (int i = 8; i + 4 <= end; i += 4) {
                final String brand = text(head, i, 4);
                if (brand.equals("avis")) {
                    return ImageType.ANIMATED_AVIF;
                }
                if (brand.equals("avif")) {
                    type = ImageType.AVIF;
                }
            }
            return type;
        }
        return ImageType.UNKNOWN;
    }

    private static String text(final byte[] head, final int offset, final int length) {
        return new String(head, offset, length, StandardCharsets.ISO_8859_1);
    }
}
