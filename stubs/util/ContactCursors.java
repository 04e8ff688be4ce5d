// Stand-in for the Kotlin runtime's closeFinally (close, keeping a pending throwable) under another
// name; hands on to kotlin-stdlib.
package util;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class ContactCursors {
    private ContactCursors() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
