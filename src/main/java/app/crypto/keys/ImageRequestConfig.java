/*
 * Holds one request's fixed settings and derives a KeyStatus from the given KeyStatusType once, in
 * the constructor. getContext always returns the stored context, but when the mode's kind is 0 it
 * first checks a global registry value.
 */
package app.crypto.keys;

import java.util.Objects;

import com.google.crypto.tink.proto.KeyStatusType;

import registry.GlobalRegistry;
import registry.RegistryValue;

public final class ImageRequestConfig {
	public static final Mode DEFAULT_MODE = new Mode(1);

	//-------------------Initial variables declarations---------------//
	public final com.bumptech.glide.SharedHelpers context;
	public final KeyStatusType engine;
	public final KeyStatus status;
	public final int priority;
	public final boolean enabled;
	public final boolean flag;
	public final Mode mode;

	//---------------Constructor----------------------------------//
	public ImageRequestConfig(com.bumptech.glide.SharedHelpers context,final KeyStatusType engine,final int priority,final boolean enabled, final boolean flag,final Mode mode) {
		this.context = context;
		this.engine = engine;
		// Maps by position in the enum, not by name: ordinal 1 gives ENABLED, 3 gives DESTROYED,
		// and every other ordinal gives DISABLED; a null engine throws NullPointerException here.
		switch (engine.ordinal()) {
			case 1: status = KeyStatus.ENABLED; break;
			case 3: status = KeyStatus.DESTROYED; break;
			
			default: status = KeyStatus.DISABLED;
		}
		this.priority = priority;
		this.enabled = enabled;
		this.flag = flag;
		this.mode = mode;
	} 

	//--------------------Getter Methods---------------------------------//

	public final com.bumptech.glide.SharedHelpers getContext() {
		switch (mode.kind) {
			// Only kind 0 consults the registry; the context is returned either way
			case 0: {
				// An empty holder reference falls back to the shared fallback value, so
				// requireNonNull throws only when both are null; the value itself is not returned.
				RegistryValue value = (RegistryValue) GlobalRegistry.holder.reference.get();
				if (value == null) {
					value = GlobalRegistry.fallback;
				}
				Objects.requireNonNull(value);
				break;
			}
			default:
				break;
		}
		return context;
	}
}
