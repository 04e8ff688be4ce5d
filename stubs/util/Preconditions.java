// Stand-in for Glide's Preconditions; hands on to java.util.Objects.
package util;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(final T value, final String message) {
        return Objects.requireNonNull(value, message);
    }
}
