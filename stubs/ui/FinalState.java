// Stand-in for one kind of UI state kept in a state flow.
package ui;

public final class FinalState extends UiState {
    public FinalState(int priority) {
        super(priority);
    }
}
