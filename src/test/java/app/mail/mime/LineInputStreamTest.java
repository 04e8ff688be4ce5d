package app.mail.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineInputStreamTest {
    private static final String LONG = new String(new char[300]).replace('\0', 'x');

    @Test
    public void readsLinesOverEveryEnding() throws Exception {
        byte[] input = ("a\nb\r\nc\rd\r\r\n" + LONG + "\r\re").getBytes(StandardCharsets.US_ASCII);
        InputStream marking = new ByteArrayInputStream(input);
        InputStream plain = new FilterInputStream(new ByteArrayInputStream(input)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        for (InputStream in : new InputStream[] {marking, plain}) {
            LineInputStream lines = new LineInputStream(in);
            for (String line : new String[] {"a", "b", "c", "d", LONG, "", "e"}) {
                assertEquals(line, lines.readLine());
            }
            assertNull(lines.readLine());
        }
    }
}
