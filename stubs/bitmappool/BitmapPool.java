// Stand-in for Glide's BitmapPool: takes bitmaps back for reuse.
package bitmappool;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
}
