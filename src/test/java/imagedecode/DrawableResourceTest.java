package imagedecode;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import gifdecoding.GifDecoder;
import gifdrawable.GifDrawable;
import gifdrawable.GifFrameLoader;
import gifdrawable.Target;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pooling.ArrayPool;
import support.ValuePair;

@RunWith(RobolectricTestRunner.class)
public class DrawableResourceTest {
    @Test
    public void wrapsAnyDrawable() {
        final Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        final BitmapDrawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        // Kind 0 wraps an ordinary drawable.
        final DrawableResource resource = new DrawableResource(drawable, 0);
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
        final BitmapDrawable copy = (BitmapDrawable)resource.get();
        // get hands out a separate drawable that shares the same bitmap.
        assertNotSame(drawable, copy);
        assertSame(bitmap, copy.getBitmap());
        // 100 * 50 pixels * 4 bytes for ARGB_8888 = 20000.
        assertEquals(20000, resource.getSize());
        resource.initialize();
        resource.recycle();
        // Recycling leaves the bitmap alone, since drawables handed out by get share it.
        assertFalse(bitmap.isRecycled());
    }

    @Test
    public void recyclesGif() {
        final List<Object> returned = new ArrayList<>();
        final List<Target> cleared = new ArrayList<>();
        final ValuePair pools = new ValuePair();
        // Both pools feed one list, so the test checks the order of returns across them.
        pools.first = (bitmappool.BitmapPool)returned::add;
        pools.second = new ArrayPool() {
            public <T> void put(final T array) {
                returned.add(array);
            }
        };
        final GifDecoder decoder = new GifDecoder(pools, ByteBuffer.allocate(30), 2, 3);
        decoder.bitmap = Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888);
        final Bitmap firstFrame = Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888);
        final GifFrameLoader loader = new GifFrameLoader(cleared::add, (bitmappool.BitmapPool)pools.first, decoder, firstFrame);
        loader.startTarget = new Target() {};
        loader.onFrameReadyTarget = new Target() {};
        final GifDrawable gif = new GifDrawable(loader);
        final DrawableResource resource = new DrawableResource(gif, 1);
        assertEquals(GifDrawable.class, resource.getResourceClass());
        assertSame(gif, resource.get());
        // 6 bytes of pixels, 30 raw, 6 ints of scratch and a 24-byte first frame
        assertEquals(6 + 30 + 6 * 4 + 24, resource.getSize());
        resource.initialize();
        // A second initialize, through another resource on the same gif, must not change what
        // recycle returns below.
        new DrawableResource(gif, 2).initialize();
        // Captured before recycle, which nulls decoder.bitmap and the loader's first frame; the
        // list also fixes the order in which things go back to the pools.
        final List<Object> expected = List.of(firstFrame, decoder.block, decoder.pixels, decoder.bitmap, decoder.data);
        // Captured before recycle nulls both targets; the start target must be cleared first.
        final List<Target> targets = List.of(loader.startTarget, loader.onFrameReadyTarget);
        resource.recycle();
        assertEquals(expected, returned);
        assertEquals(targets, cleared);
        assertTrue(gif.isRecycled && loader.recycled);
        assertNull(loader.firstFrame);
        assertNull(loader.startTarget);
        assertNull(loader.onFrameReadyTarget);
        assertNull(decoder.bitmap);
        assertNull(decoder.rawData);
    }
}
