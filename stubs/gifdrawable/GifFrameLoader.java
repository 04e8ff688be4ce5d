// Stand-in for Glide's GifFrameLoader: the first frame, decoder, pools and frame targets of a GIF.
package gifdrawable;

import android.graphics.Bitmap;

import bitmappool.BitmapPool;

import com.bumptech.glide.RequestManager;

import gifdecoding.GifDecoder;

import java.util.ArrayList;
import java.util.List;

public final class GifFrameLoader {
    public final RequestManager requestManager;
    public final BitmapPool bitmapPool;
    public final GifDecoder gifDecoder;
    public final int sizeBytes;
    public final List<Object> frameTargets = new ArrayList<>();
    public Bitmap firstFrame;
    public boolean running;
    public boolean recycled;
    public Target startTarget;
    public Target endTarget;
    public Target onFrameReadyTarget;

    public GifFrameLoader(final RequestManager requestManager, final BitmapPool bitmapPool, final GifDecoder gifDecoder, final Bitmap firstFrame) {
        this.requestManager = requestManager;
        this.bitmapPool = bitmapPool;
        this.gifDecoder = gifDecoder;
        this.firstFrame = firstFrame;
        this.sizeBytes = firstFrame.getAllocationByteCount();
    }
}
