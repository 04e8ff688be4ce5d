// Stand-in for the Kotlin runtime's shared empty list under another name.
package collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * There is no readResolve, so deserializing makes a second instance, unlike Kotlin's EmptyList.
 */
public final class EmptyLists extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyLists LIST = new EmptyLists();
    public static final EmptyLists fileUris = LIST;

    private EmptyLists() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
