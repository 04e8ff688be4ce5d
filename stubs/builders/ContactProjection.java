// Stand-in for the Kotlin runtime's set builder (createSetBuilder/build) of strings under another name;
// EMPTY is the shared empty set.
package builders;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class ContactProjection extends AbstractSet<String> {
    public static final ContactProjection EMPTY = new ContactProjection();

    static {
        EMPTY.backing.build();
    }

    public final BackingMap backing = new BackingMap();

    @Override
    public boolean add(String element) {
        return backing.add(element);
    }

    @Override
    public Iterator<String> iterator() {
        return Collections.unmodifiableSet(backing.map.keySet()).iterator();
    }

    @Override
    public int size() {
        return backing.size;
    }
}
