/*
 * Summarizes a Tink Keyset as a KeysetInfo message: the primary key id and, for each key in list
 * order, its type URL, status, output prefix type and key id, leaving out the key material. The
 * static initializer sets VERSION to 0.
 */
package app.crypto.keys;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.shaded.protobuf.u_2;

import java.nio.charset.Charset;

import proto.KeyInfo;
import proto.KeysetInfo;

public abstract class KeysetProtoConverter {
  public static final int VERSION;

  public static KeysetInfo toProto(Keyset keyset) {
    u_2 keysetMsg =  KeysetInfo.newBuilder();
    keysetMsg.e();
    KeysetInfo.setPrimaryKeyId((KeysetInfo) keysetMsg.g, keyset.getPrimaryKeyId());
    for (Keyset.Key key : (Iterable<Keyset.Key>) keyset.getKeyList()) {
      u_2 keyMsg = KeyInfo.newBuilder();
      keyMsg.e();
      KeyInfo.setTypeUrl((KeyInfo) keyMsg.g, key.getKeyData().getTypeUrl());
      keyMsg.e();
      KeyInfo.setStatus((KeyInfo) keyMsg.g, key.getStatus());
      
      keyMsg.e();
      KeyInfo.setOutputPrefixType((KeyInfo) keyMsg.g, key.getOutputPrefixType());
      
      keyMsg.e();
      KeyInfo.setKeyId((KeyInfo) keyMsg.g, key.getKeyId());
      
      // The keyset builder follows the same e()-then-write sequence as each key setter above
      // before the finished KeyInfo is appended.
      keysetMsg.e();
      KeysetInfo.addKeyInfo((KeysetInfo) keysetMsg.g, (KeyInfo) keyMsg.b());
    }
    return (KeysetInfo) keysetMsg.b();
  }

  static {
	VERSION = 0;
	Charset.forName("UTF-8");
  }
}
