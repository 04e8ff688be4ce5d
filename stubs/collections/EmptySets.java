// Stand-in for the Kotlin runtime's shared empty set under another name; hands on to kotlin-stdlib.
package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySets {
    public static final Set SET = SetsKt.emptySet();

    private EmptySets() {
    }
}
