/*
 * Orders objects by a string key that a supplied function extracts from each one.
 */
package app.contacts2;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class KeyComparator implements Comparator {
    /**
     * Must return a String or null for every compared object; otherwise the cast in compare fails.
     */
    public final Function1 keySelector;

    public KeyComparator(Function1 keySelector) {
        this.keySelector = keySelector;
    }

    // Compares the selected string keys, treating null as "".
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        String comparable = (String) this.keySelector.invoke(a);
        if (comparable == null) {
            comparable = "";
        }
        String comparable2 = (String) this.keySelector.invoke(b);
        if (comparable2 == null) {
            comparable2 = "";
        }
        // Identical references, including two nulls both replaced by "", short-circuit to 0;
        // otherwise plain String.compareTo applies, so "B" sorts before "a" and null keys sort
        // with empty strings, first.
        return comparable == comparable2 ? 0 : comparable.compareTo(comparable2);
    }
}
