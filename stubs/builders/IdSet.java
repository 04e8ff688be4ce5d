// Stand-in for the Kotlin runtime's list builder (createListBuilder/build) under another name.
package builders;

import java.util.ArrayList;

public final class IdSet<E> extends ArrayList<E> {
}
