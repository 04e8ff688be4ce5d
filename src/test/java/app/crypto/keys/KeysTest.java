package app.crypto.keys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bumptech.glide.SharedHelpers;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClient;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.KeysetInfo;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {
    @After
    public void clearClients() {
        // The registry list is static, so clients added in one test would leak into the next.
        KmsClientRegistry.clients.clear();
    }

    @Test
    public void entryStatusFollowsStatusType() {
        KeyStatusType[] types = {KeyStatusType.ENABLED, KeyStatusType.DESTROYED, KeyStatusType.DISABLED, KeyStatusType.UNKNOWN_STATUS};
        // UNKNOWN_STATUS has no own entry status and reads as DISABLED.
        String[] names = {"ENABLED", "DESTROYED", "DISABLED", "DISABLED"};
        for (int i = 0; i < types.length; i++) {
            ImageRequestConfig entry = new ImageRequestConfig(new SharedHelpers(), types[i], 5, true, false, ImageRequestConfig.DEFAULT_MODE);
            assertEquals(names[i], entry.status.toString());
        }
    }

    @Test
    public void exportHookReturnsKeyForBothKinds() {
        SharedHelpers key = new SharedHelpers();
        // Both modes return the very same key object, not a copy.
        assertSame(key, new ImageRequestConfig(key, KeyStatusType.ENABLED, 5, true, false, new Mode(0)).getContext());
        assertSame(key, new ImageRequestConfig(key, KeyStatusType.ENABLED, 5, true, false, ImageRequestConfig.DEFAULT_MODE).getContext());
    }

    @Test
    public void toProtoCopiesKeyMetadataInOrder() {
        Keyset keyset = Keyset.newBuilder().setPrimaryKeyId(42)
                .addKey(key("type/a", KeyStatusType.ENABLED, OutputPrefixType.TINK, 42))
                .addKey(key("type/b", KeyStatusType.DISABLED, OutputPrefixType.RAW, 7)).build();
        KeysetInfo expected = KeysetInfo.newBuilder().setPrimaryKeyId(42)
                .addKeyInfo(info("type/a", KeyStatusType.ENABLED, OutputPrefixType.TINK, 42))
                .addKeyInfo(info("type/b", KeyStatusType.DISABLED, OutputPrefixType.RAW, 7)).build();
        // Key material is left out. Only type url, status, prefix and id are copied, in keyset
        // order, with the primary id.
        assertEquals(expected, KeysetProtoConverter.toProto(keyset).tink.build());
    }

    private static Keyset.Key key(String url, KeyStatusType status, OutputPrefixType prefix, int id) {
        // The key carries a value so the converted info is shown to omit it.
        return Keyset.Key.newBuilder().setKeyData(KeyData.newBuilder().setTypeUrl(url).setValue(com.google.protobuf.ByteString.copyFromUtf8("secret")))
                .setStatus(status).setOutputPrefixType(prefix).setKeyId(id).build();
    }

    private static KeysetInfo.KeyInfo info(String url, KeyStatusType status, OutputPrefixType prefix, int id) {
        return KeysetInfo.KeyInfo.newBuilder().setTypeUrl(url).setStatus(status).setOutputPrefixType(prefix).setKeyId(id).build();
    }

    @Test
    public void kmsClientFoundOnlyForAndroidKeystoreUris() throws Exception {
        // With no client registered, even a keystore URI fails.
        assertNoClient("android-keystore://k");
        KmsClient client = new KmsClient() {
            public boolean doesSupport(String uri) { return true; }
            public KmsClient withCredentials(String path) { return this; }
            public KmsClient withDefaultCredentials() { return this; }
            public Aead getAead(String uri) { return null; }
        };
        KmsClientRegistry.clients.add(client);
        // The scheme matches regardless of case.
        assertSame(client, KmsClientRegistry.getClient("Android-KeyStore://k"));
        // The client accepts any URI, yet a non-keystore scheme still fails, so the registry
        // checks the scheme itself.
        assertNoClient("gcp-kms://k");
    }

    private static void assertNoClient(String uri) {
        try {
            KmsClientRegistry.getClient(uri);
            fail();
        } catch (GeneralSecurityException e) {
            // The error message ends with the URI exactly as given.
            assertEquals("No KMS client does support: " + uri, e.getMessage());
        }
    }
}
