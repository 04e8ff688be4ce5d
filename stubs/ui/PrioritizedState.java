// Stand-in for one kind of UI state kept in a state flow.
package ui;

public final class PrioritizedState extends UiState {
    public PrioritizedState(int priority) {
        super(priority);
    }
}
