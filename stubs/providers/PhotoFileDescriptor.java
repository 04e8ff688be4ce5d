// Stand-in part of the contacts provider: the descriptor of a photo file handed to a caller. One
// opened for writing stores what was written as the raw contact's photo when the caller closes it.
package providers;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class PhotoFileDescriptor extends ParcelFileDescriptor {
    private final ContactsProvider provider;
    private final long rawContactId;
    private final File file;

    public PhotoFileDescriptor(ParcelFileDescriptor fd, ContactsProvider provider, long rawContactId, File file) {
        super(fd);
        this.provider = provider;
        this.rawContactId = rawContactId;
        this.file = file;
    }

    // The caller's stream has already closed the file itself. The descriptor underneath is left to
    // the collector: closing it through ParcelFileDescriptor needs java.io opened to Robolectric,
    // which the test JVM does not do. The file is removed once stored, so a second close stores
    // nothing.
    @Override
    public void close() throws IOException {
        if (file != null && file.exists()) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            file.delete();
            provider.storeDisplayPhoto(rawContactId, bytes);
        }
    }
}
