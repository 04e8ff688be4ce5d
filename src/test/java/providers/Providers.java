package providers;

import android.provider.ContactsContract;

import org.robolectric.Robolectric;

// Registers the stubs/ content providers with Robolectric's content resolver, for tests and the
// example host. Robolectric forgets them after each test, so each test registers them again.
public final class Providers {
    private Providers() {
    }

    public static ContactsProvider registerContacts() {
        return Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }
}
