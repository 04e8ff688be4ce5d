// Stand-in for the Kotlin runtime's map builder that backs a set builder, under another name.
package builders;

import java.util.LinkedHashMap;

public final class BackingMap {
    public final LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
    public int size;
    public boolean built;

    public BackingMap build() {
        built = true;
        return this;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean add(String key) {
        if (built) {
            throw new UnsupportedOperationException();
        }
        boolean added = map.put(key, Boolean.TRUE) == null;
        size = map.size();
        return added;
    }
}
