// Stand-in for Glide's cache-key updater: adds an option's key and value to a cache-key digest.
package cache;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
