/*
 * Mutable holder pairing an optional KeyHandle and an active flag with a fixed StatusCheck owner.
 */
package app.crypto.keys;

public final class KeysetHandleState {
	public KeyHandle handle = null;
	public boolean isActive;
	public final StatusCheck owner;

	public KeysetHandleState(StatusCheck owner) {
		this.owner = owner;
	}
}
