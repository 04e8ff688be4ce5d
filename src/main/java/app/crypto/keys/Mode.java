package app.crypto.keys;

public final class Mode {
	/**
	 * kind is fixed at construction, and this class gives its values no meaning.
	 */
	public final int kind;

	public Mode(int kind) {
		this.kind = kind;
	}
}
