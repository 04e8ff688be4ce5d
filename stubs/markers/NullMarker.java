// Stand-in for the kotlinx-coroutines NULL symbol: the value a state flow stores for null.
package markers;

public final class NullMarker {
    public static final Object NULL = new NullMarker();

    private NullMarker() {
    }

    @Override public String toString() {
        return "NULL";
    }
}
