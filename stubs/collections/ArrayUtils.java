// Stand-in for the Kotlin runtime's array-to-list functions (asList, listOf, arrayListOf) under other
// names; hands on to kotlin-stdlib.
package collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }

    /**
     * Kotlin's listOf gives its shared empty list for no items; this always wraps the array.
     */
    public static List listOf(String[] items) {
        return ArraysKt.asList(items);
    }

    public static ArrayList arrayListOf(String[] items) {
        return CollectionsKt.arrayListOf(items);
    }
}
