/*
 * Wraps a Drawable as a cache resource. It reports the drawable's class and byte size, prepares
 * its first bitmap for drawing, hands out copies and frees what it holds when recycled. With kind
 * 0 the drawable may be of any type and recycling does nothing. Otherwise it is treated as a
 * GifDrawable, and recycling tears down its frame loader and GIF decoder, returning bitmaps and
 * arrays to their pools. The constructor rejects a null drawable, so every method can dereference
 * it.
 */
package imagedecode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

import util.Preconditions;

import gifdecoding.GifDecoder;

import pooling.ArrayPool;

import resource.Initializable;
import resource.Resource;

import bitmappool.BitmapPool;

import gifdrawable.GifDrawable;
import gifdrawable.GifFrameLoader;
import gifdrawable.Target;

import support.ValuePair;

// kind 0 wraps any drawable, any other kind wraps a GifDrawable
public final class DrawableResource implements Resource, Initializable
{
    public final Drawable drawable;
    public final int kind;
    
    @Override
    public final Class getResourceClass() {
        // Kind 0 reports the runtime class of the wrapped drawable, for example BitmapDrawable.
        switch (this.kind) {
            case 0: {
                return this.drawable.getClass();
            }
            default: {
                return GifDrawable.class;
            }
        }
    }
    
    @Override
    public void initialize() {
        // Only kind 1 takes the GIF-only branch; every other kind, including 0, checks the
        // drawable's type first.
        switch (this.kind) {
            default: {
                final Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable)drawable).getBitmap().prepareToDraw();
                    return;
                }
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable)drawable).state.frameLoader.firstFrame.prepareToDraw();
                }
                return;
            }
            case 1: {
                ((GifDrawable)this.drawable).state.frameLoader.firstFrame.prepareToDraw();
            }
        }
    }
    
    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: {
                final Drawable drawable = this.drawable;
                // Estimates four bytes per pixel, with a floor of 1. For example, 100 by 50 gives
                // 20000, and a drawable whose intrinsic width and height are both -1 gives 4.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            }
            default: {
                final GifFrameLoader frameLoader = ((GifDrawable)this.drawable).state.frameLoader;
                final GifDecoder gifDecoder = frameLoader.gifDecoder;
                // Sums the decoder's block and raw data buffers, its pixel array at four bytes per
                // int, and the frame loader's own sizeBytes.
                return gifDecoder.block.length + gifDecoder.rawData.limit() + gifDecoder.pixels.length * 4 + frameLoader.sizeBytes;
            }
        }
    }
    
    @Override
    public final Object get() {
        final Drawable drawable = this.drawable;
        // With a constant state, each call returns a new Drawable built from it; without one, the
        // same wrapped instance is returned.
        final Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }
        return constantState.newDrawable();
    }
    
    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0: {
                break;
            }
            default: {
                final GifDrawable gifDrawable = (GifDrawable)this.drawable;
                // Stops the animation and marks it recycled before the loader underneath is
                // released.
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                final GifFrameLoader frameLoader = gifDrawable.state.frameLoader;
                final RequestManager requestManager = frameLoader.requestManager;
                // Drops pending frame targets, then returns the first frame to the bitmap pool and
                // clears the reference so it cannot be pooled twice.
                frameLoader.frameTargets.clear();
                final Bitmap firstFrame = frameLoader.firstFrame;
                if (firstFrame != null) {
                    frameLoader.bitmapPool.put(firstFrame);
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                final Target startTarget = frameLoader.startTarget;
                // Each target is cleared through the request manager only if present, then set to
                // null.
                if (startTarget != null) {
                    requestManager.clear(startTarget);
                    frameLoader.startTarget = null;
                }
                final Target endTarget = frameLoader.endTarget;
                if (endTarget != null) {
                    requestManager.clear(endTarget);
                    frameLoader.endTarget = null;
                }
                final Target onFrameReadyTarget = frameLoader.onFrameReadyTarget;
                if (onFrameReadyTarget != null) {
                    requestManager.clear(onFrameReadyTarget);
                    frameLoader.onFrameReadyTarget = null;
                }
                final GifDecoder gifDecoder = frameLoader.gifDecoder;
                // The decoder's pair holds the BitmapPool in first and an optional ArrayPool in
                // second; arrays are pooled only when that pool is non-null.
                final ValuePair pair = gifDecoder.pair;
                gifDecoder.nextFrame = null;
                byte[] block = gifDecoder.block;
                if (block != null) {
                    final ArrayPool arrayPool = (ArrayPool)pair.second;
                    if (arrayPool != null) {
                        arrayPool.put(block);
                    }
                }
                final int[] pixels = gifDecoder.pixels;
                if (pixels != null) {
                    final ArrayPool arrayPool = (ArrayPool)pair.second;
                    if (arrayPool != null) {
                        arrayPool.put(pixels);
                    }
                }
                final Bitmap bitmap = gifDecoder.bitmap;
                if (bitmap != null) {
                    ((BitmapPool)pair.first).put(bitmap);
                }
                // These references are set to null after pooling, so the decoder no longer points
                // at buffers the pools now own.
                gifDecoder.bitmap = null;
                gifDecoder.rawData = null;
                gifDecoder.scratch = null;
                block = gifDecoder.data;
                if (block != null) {
                    final ArrayPool arrayPool2 = (ArrayPool)pair.second;
                    if (arrayPool2 != null) {
                        arrayPool2.put(block);
                    }
                }
                frameLoader.recycled = true;
                break;
            }
        }
    }
    
    private void noOp() {
    }
    
    public DrawableResource(final Drawable drawable, final int kind) {
        this.kind = kind;
        Preconditions.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }
}
