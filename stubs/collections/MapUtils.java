// Stand-in for the Kotlin runtime's toMap (a list of pairs into a map, later keys winning) under
// another name, over the project's tuples.Pair.
package collections;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map toMap(List pairs) {
        Map map = new LinkedHashMap(pairs.size());
        for (Object item : pairs) {
            Pair pair = (Pair) item;
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
