package imagedecode;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import resource.Resource;
import support.ValuePair;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AnimatedImageDecoderTest {
    // Two 1x1 lossless frames in an animated (VP8X) WebP.
    private static final byte[] WEBP = Base64.getDecoder().decode("UklGRoAAAABXRUJQVlA4WAoAAAACAAAAAAAAAAAAQU5JTQYAAAAAAAAAAABBTk1GJgAAAAAAAAAAAAAAAAAAAGQAAABWUDhMDQAAAC8AAAAAKEABCtD/AgAAQU5NRiYAAAAAAAAAAAAAAAAAAABkAAAAVlA4TA0AAAAvAAAAAChAAQrQ/wIAAA==");

    /**
     * A still 2x2 PNG, which the header parser reports as PNG and not as an animated type.
     */
    private static byte[] png() {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The tests use kind 0 with ByteBuffer sources and kind 1 with InputStream sources. The array
     * pool drops whatever is put back, so no array is reused between decodes.
     */
    private static AnimatedImageDecoder decoder(final int kind) {
        final ValuePair pair = new ValuePair();
        pair.first = new ArrayList<>(List.of(new ImageHeaderParser()));
        pair.second = new pooling.ArrayPool() {
            public <T> void put(final T array) {
            }
        };
        return new AnimatedImageDecoder(pair, kind);
    }

    @Test
    public void handlesBufferAndStream() throws IOException {
        // An animated WebP header is accepted and a still PNG is not.
        assertTrue(decoder(0).handles(ByteBuffer.wrap(WEBP), null));
        assertFalse(decoder(0).handles(ByteBuffer.wrap(png()), null));
        // A 16-byte ftyp box whose major brand at offset 8 is avis, enough for the parser to
        // report ANIMATED_AVIF.
        final byte[] avis = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'a', 'v', 'i', 's', 0, 0, 0, 0};
        assertTrue(decoder(0).handles(ByteBuffer.wrap(avis), null));
        final ByteArrayInputStream stream = new ByteArrayInputStream(WEBP);
        assertTrue(decoder(1).handles(stream, null));
        // The check must leave the stream at its start, so decode still sees every byte.
        assertArrayEquals(WEBP, stream.readAllBytes());
        assertFalse(decoder(1).handles(new ByteArrayInputStream(png()), null));
    }

    @Test
    public void decodes() throws IOException {
        try {
            // A still PNG decodes to a drawable that is not animated, which is refused with an
            // IOException.
            decoder(0).decode(ByteBuffer.wrap(png()), 2, 2, null);
            fail();
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("unexpected drawable type"));
        }
        final Resource resource = decoder(1).decode(new ByteArrayInputStream(WEBP), 2, 2, null);
        assertEquals(Drawable.class, resource.getResourceClass());
        final AnimatedImageDrawable drawable = (AnimatedImageDrawable)resource.get();
        // 2 * 2 * 4 * 2 = 32 bytes, built from the requested width and height of 2 and not from
        // the 1x1 frames.
        assertEquals(2 * 2 * 4 * 2, resource.getSize());
        final Animatable2.AnimationCallback callback = new Animatable2.AnimationCallback() {};
        drawable.registerAnimationCallback(callback);
        drawable.start();
        // Recycling must stop the animation and drop registered callbacks, so unregistering
        // afterwards finds nothing.
        resource.recycle();
        assertFalse(drawable.isRunning());
        assertFalse(drawable.unregisterAnimationCallback(callback));
    }
}
