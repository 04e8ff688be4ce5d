package app.crypto.keys;

/**
 * This class has no fields, so instances differ only by identity.
 */
public final class KeyHandle {
}
