/*
 * Represents a key status as a code plus a label, with three shared constants that all use code 0.
 */
package app.crypto.keys;

public final class KeyStatus {
	public static final KeyStatus ENABLED = new KeyStatus(0, "ENABLED");
	public static final KeyStatus DISABLED = new KeyStatus(0, "DISABLED");
	public static final KeyStatus DESTROYED = new KeyStatus(0, "DESTROYED");

	public final int code;
	public final Object label;

	public KeyStatus(int code, Object label) {
		this.code = code;
		this.label = label;
	}

	@Override
	public String toString() {
		switch (code) {
			// Code 0 needs a String label, or this cast throws ClassCastException.
			case 0: return (String) label;
			default: return super.toString();
		}
	}
}
