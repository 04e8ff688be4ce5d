package app.gms.base;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsServiceBaseTest {
    @Test
    public void subclassCanBeCreated() {
        assertNotNull(new GmsServiceBase() {});
    }
}
