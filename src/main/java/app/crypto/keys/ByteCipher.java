package app.crypto.keys;

import java.security.GeneralSecurityException;

/**
 * Only encrypt declares GeneralSecurityException, so decrypt implementations can throw unchecked
 * exceptions only.
 */
public interface ByteCipher {

  /**
   * Encrypt {@code plaintext} with {@code associatedData}.
   */
  byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException;

  /**
   * Decrypt {@code ciphertext} with {@code associatedData}.
   */
  byte[] decrypt(final byte[] ciphertext, final byte[] associatedData);
}
