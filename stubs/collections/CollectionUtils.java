// Stand-in for the Kotlin runtime's addAll (Iterable into a collection) under another name; hands on
// to kotlin-stdlib.
package collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static void addAllTo(List source, ArrayList destination) {
        CollectionsKt.addAll(destination, source);
    }
}
