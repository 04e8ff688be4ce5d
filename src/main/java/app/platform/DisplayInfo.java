/*
 * Pairs display metrics with a serial number drawn from a static counter starting at
 * Integer.MIN_VALUE.
 */
package app.platform;

import android.util.DisplayMetrics;

public final class DisplayInfo {
    public final DisplayMetrics metrics;
    public final int serial = nextId++;
    public static int nextId = Integer.MIN_VALUE;

	public DisplayInfo(DisplayMetrics metrics) {
        this.metrics = metrics;
    }
}
