/*
 * Declares encryption and decryption of byte arrays with associated data, where both may throw
 * GeneralSecurityException.
 */
package app.crypto.keys;

import java.security.GeneralSecurityException;

public interface VerifyingByteCipher {
  byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
  byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
