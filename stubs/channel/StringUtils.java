// Stand-in for the Kotlin runtime's string concatenation (Intrinsics.stringPlus and the template
// concatenation) under another name; hands on to kotlin-stdlib.
package channel;

import kotlin.jvm.internal.Intrinsics;

public final class StringUtils {
    private StringUtils() {
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat(String first, String second) {
        return Intrinsics.stringPlus(first, second);
    }
}
