/*
 * Decodes animated WebP, and on Android API level 31 or later animated AVIF, through the platform
 * ImageDecoder. handles reads the header with the parser list in source.first and accepts only
 * those types. decode then builds an ImageDecoder source from the input and passes it, with the
 * sizes and options, to ValuePair.decode.
 */
package imagedecode;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import util.StreamUtils;

import loading.Options;
import loading.ResourceDecoder;

import pooling.ArrayPool;

import resource.Resource;

import support.ValuePair;

// kind 0 reads from a ByteBuffer, any other kind from an InputStream
public final class AnimatedImageDecoder implements ResourceDecoder
{
    public final int kind;
    /**
     * first holds the header parser list; second is the ArrayPool that the stream path uses while
     * reading the header.
     */
    public final ValuePair source;

    @Override
    public final boolean handles(final Object o, final Options options) throws IOException {
        switch (this.kind) {
            case 0: {
                final ByteBuffer byteBuffer = (ByteBuffer)o;
                final ImageType type = com.bumptech.glide.SharedHelpers.getType((ArrayList)this.source.first, byteBuffer);
                // AVIF is rejected below API 31 even when the header matches.
                return type == ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageType.ANIMATED_AVIF);
            }
            default: {
                final InputStream inputStream = (InputStream)o;
                final ValuePair source = this.source;
                final ImageType type2 = com.bumptech.glide.SharedHelpers.getType((ArrayList)source.first, inputStream, (ArrayPool)source.second);
                return type2 == ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type2 == ImageType.ANIMATED_AVIF);
            }
        }
    }
    
    public AnimatedImageDecoder(final ValuePair source, final int kind) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final Resource decode(final Object o, final int n, final int n2, final Options options) throws IOException {
        switch (this.kind) {
            case 0: {
                return ValuePair.decode(ImageDecoder.createSource((ByteBuffer)o), n, n2, options);
            }
            default: {
                // The whole stream is read into a ByteBuffer first, because the source is built
                // from a buffer here.
                return ValuePair.decode(ImageDecoder.createSource(StreamUtils.toByteBuffer((InputStream)o)), n, n2, options);
            }
        }
    }
}
