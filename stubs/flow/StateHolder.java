// Stand-in for the kotlinx-coroutines mutable state flow: one atomically swapped value, with null
// stored as the NULL marker.
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import markers.NullMarker;

public final class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");

    private volatile Object state;

    public StateHolder(Object initialState) {
        state = initialState == null ? NullMarker.NULL : initialState;
    }

    /**
     * Compares by identity, unlike kotlinx, which uses equals.
     */
    public boolean compareAndSet(Object expect, Object update) {
        return STATE.compareAndSet(this, expect, update);
    }
}
