// Stand-in for tink-android's lite KeysetInfo message with the static setters R8 left on it; the
// fields are held in Tink's own KeysetInfo builder.
package proto;

import com.google.crypto.tink.shaded.protobuf.u_2;

public final class KeysetInfo {
    public final com.google.crypto.tink.proto.KeysetInfo.Builder tink;

    private KeysetInfo(com.google.crypto.tink.proto.KeysetInfo.Builder tink) {
        this.tink = tink;
    }

    public static u_2 newBuilder() {
        return new u_2(new KeysetInfo(com.google.crypto.tink.proto.KeysetInfo.newBuilder()),
                message -> new KeysetInfo(((KeysetInfo) message).tink.clone()));
    }

    public static void setPrimaryKeyId(KeysetInfo message, int value) {
        message.tink.setPrimaryKeyId(value);
    }

    public static void addKeyInfo(KeysetInfo message, KeyInfo value) {
        message.tink.addKeyInfo(value.tink);
    }
}
