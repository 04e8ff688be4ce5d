// Stand-in for one kind of UI state kept in a state flow.
package ui;

public final class ResettableState extends UiState {
    public ResettableState(int priority) {
        super(priority);
    }
}
