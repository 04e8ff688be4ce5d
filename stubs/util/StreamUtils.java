// Stand-in for Glide's ByteBufferUtil.fromStream: reads a whole stream into a ByteBuffer.
package util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static ByteBuffer toByteBuffer(final InputStream stream) throws IOException {
        return ByteBuffer.wrap(stream.readAllBytes());
    }
}
