// Stand-in for tink-android's lite KeysetInfo.KeyInfo message with the static setters R8 left on it;
// the fields are held in Tink's own KeyInfo builder.
package proto;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class KeyInfo {
    public final com.google.crypto.tink.proto.KeysetInfo.KeyInfo.Builder tink;

    private KeyInfo(com.google.crypto.tink.proto.KeysetInfo.KeyInfo.Builder tink) {
        this.tink = tink;
    }

    public static u_2 newBuilder() {
        return new u_2(new KeyInfo(com.google.crypto.tink.proto.KeysetInfo.KeyInfo.newBuilder()),
                message -> new KeyInfo(((KeyInfo) message).tink.clone()));
    }

    public static void setTypeUrl(KeyInfo message, String value) {
        message.tink.setTypeUrl(value);
    }

    public static void setStatus(KeyInfo message, KeyStatusType value) {
        message.tink.setStatus(value);
    }

    public static void setOutputPrefixType(KeyInfo message, OutputPrefixType value) {
        message.tink.setOutputPrefixType(value);
    }

    public static void setKeyId(KeyInfo message, int value) {
        message.tink.setKeyId(value);
    }
}
