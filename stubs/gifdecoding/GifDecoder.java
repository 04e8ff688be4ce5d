// Stand-in for Glide's StandardGifDecoder: holds the raw GIF data and the frame buffers it decodes
// into, sized for a width x height image; the pools to return them to are pair.first (BitmapPool)
// and pair.second (ArrayPool).
package gifdecoding;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import support.ValuePair;

public final class GifDecoder {
    public final ValuePair pair;
    public ByteBuffer rawData;
    public byte[] block;
    public int[] pixels;
    public byte[] data = new byte[255];
    public Object nextFrame;
    public Bitmap bitmap;
    public Boolean scratch;

    public GifDecoder(final ValuePair pair, final ByteBuffer rawData, final int width, final int height) {
        this.pair = pair;
        this.rawData = rawData;
        this.block = new byte[width * height];
        this.pixels = new int[width * height];
    }
}
