// Stand-in for an immutable byte string (like protobuf's ByteString): a copy of the bytes given.
package bytes;

import java.util.Arrays;

public final class ByteSequence {
    private final byte[] bytes;

    private ByteSequence(final byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence wrap(final byte[] bytes, final int length) {
        return new ByteSequence(Arrays.copyOf(bytes, length));
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
