// Stand-in for the UI state kept in a state flow: the base of the idle, resettable, prioritized and
// final states.
package ui;

public abstract class UiState {
    public final int priority;

    protected UiState(int priority) {
        this.priority = priority;
    }
}
