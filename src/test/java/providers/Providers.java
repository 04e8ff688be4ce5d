package providers;

import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

// Registers the stubs/ content providers with Robolectric's content resolver, for tests and the
// example host. Robolectric forgets them after each test, so each test registers them again.
public final class Providers {
    private Providers() {
    }

    public static ContactsProvider registerContacts() {
        // Returns the created provider, the same instance the resolver calls for this authority.
        return Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    public static BlockedNumberProvider registerBlockedNumbers() {
        return Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
    }

    public static IccProvider registerIcc() {
        return Robolectric.setupContentProvider(IccProvider.class, "icc");
    }

    public static MediaProvider registerMedia() {
        return Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    public static void registerAll() {
        registerContacts();
        registerBlockedNumbers();
        registerIcc();
        registerMedia();
    }
}
