package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayInfoTest {
    @Test
    public void serialsCountUpPerInstance() {
        DisplayMetrics metrics = new DisplayMetrics();
        DisplayInfo first = new DisplayInfo(metrics);
        DisplayInfo second = new DisplayInfo(metrics);
        assertSame(metrics, first.metrics);
        assertEquals(first.serial + 1, second.serial);
    }
}
