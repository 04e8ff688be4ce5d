/*
 * Looks up a KMS client for a key URI in a shared copy-on-write list, whose iterator is a
 * snapshot, so clients added during a lookup are not seen by it.
 */
package app.crypto.keys;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.crypto.tink.KmsClient;

import kotlin.jvm.internal.Intrinsics;

public abstract class KmsClientRegistry {
	public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

	public static KmsClient getClient(final String keyUri) throws GeneralSecurityException {
		Iterator iterator = clients.iterator();

		KmsClient client;
		do {
			if (!iterator.hasNext()) {
				throw new GeneralSecurityException(Intrinsics.stringPlus("No KMS client does support: ", keyUri));
			}

			client = (KmsClient) iterator.next();
			// every registered client accepts android-keystore:// URIs only
		} while(!keyUri.toLowerCase(Locale.US).startsWith("android-keystore://"));

		return client;
	}
}
