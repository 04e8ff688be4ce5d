// Stand-in for the Kotlin runtime's CharSequence.trim under another name; hands on to kotlin-stdlib.
package text;

import kotlin.text.StringsKt;

public final class StringTrimmer {
    private StringTrimmer() {
    }

    public static CharSequence trim(String value) {
        return StringsKt.trim((CharSequence) value);
    }
}
