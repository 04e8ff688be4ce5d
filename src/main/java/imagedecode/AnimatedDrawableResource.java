package imagedecode;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import resource.Resource;

// An animated drawable as decoded; counted as two ARGB frames of its size.
public final class AnimatedDrawableResource implements Resource
{
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(final AnimatedImageDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public final Object get() {
        return this.drawable;
    }

    @Override
    public final int getSize() {
        // Two frames at 4 bytes per pixel; for example, 100 x 50 gives 100 * 50 * 4 * 2 = 40,000
        // bytes.
        return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4 * 2;
    }

    @Override
    public final void recycle() {
        // Stops the animation and drops its callbacks so the drawable no longer calls out after
        // release.
        this.drawable.stop();
        this.drawable.clearAnimationCallbacks();
    }
}
