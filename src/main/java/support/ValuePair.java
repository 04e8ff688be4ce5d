package support;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import imagedecode.AnimatedDrawableResource;

import java.io.IOException;

import loading.Options;

import resource.Resource;

// A mutable pair: sign-in options read first and second; the image decoders hold their header
// parsers and pools in it.
public final class ValuePair {
    public Object first;
    public Object second;

    public ValuePair() {
    }

    // Decodes at width x height when both are given; only an animated drawable is taken.
    public static Resource decode(final ImageDecoder.Source source, final int width, final int height, final Options options) throws IOException {
        final Drawable drawable = ImageDecoder.decodeDrawable(source, (decoder, info, src) -> {
            // Both sizes must be positive to resize; otherwise the image decodes at its own size.
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        // A still image decodes to a non-animated drawable and is rejected with IOException.
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new AnimatedDrawableResource((AnimatedImageDrawable)drawable);
    }
}
