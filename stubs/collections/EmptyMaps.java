// Stand-in for the Kotlin runtime's shared empty map under another name; hands on to kotlin-stdlib.
package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMaps {
    public static final Map MAP = MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
