// Stand-in for the Kotlin runtime's String.toLongOrNull under another name; hands on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static Long parseLongOrNull(String value) {
        return StringsKt.toLongOrNull(value);
    }
}
