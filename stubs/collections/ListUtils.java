// Stand-in for the Kotlin runtime's collection functions (chunked, joinToString, toSet, ...) under
// other names; hands on to kotlin-stdlib's CollectionsKt.
package collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class ListUtils {
    private ListUtils() {
    }

    public static List chunked(List list, int size) {
        return CollectionsKt.chunked(list, size);
    }

    // The mask tells which of prefix, postfix and transform were left to their defaults; a null
    // prefix, postfix or transform is the default.
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Object transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix != null ? prefix : "",
                postfix != null ? postfix : "", -1, "...", (Function1) transform);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List filterNotNull(Iterable items) {
        return CollectionsKt.filterNotNull(items);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static ArrayList zip(Iterable first, List second) {
        ArrayList pairs = new ArrayList();
        Iterator other = second.iterator();
        for (Object item : first) {
            if (!other.hasNext()) {
                break;
            }
            pairs.add(new Pair(item, other.next()));
        }
        return pairs;
    }

    public static List sorted(List list, Comparator comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }
}
