// Stand-in for Glide's GifDrawable: a drawable over a GifFrameLoader; stopping it stops the loader.
// It draws nothing.
package gifdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class GifDrawable extends Drawable {
    public final GifState state;
    public boolean isRecycled;

    public GifDrawable(final GifFrameLoader frameLoader) {
        this.state = new GifState(frameLoader);
    }

    public void stop() {
        state.frameLoader.running = false;
    }

    @Override
    public void draw(final Canvas canvas) {
    }

    @Override
    public void setAlpha(final int alpha) {
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public static final class GifState {
        public final GifFrameLoader frameLoader;

        GifState(final GifFrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
