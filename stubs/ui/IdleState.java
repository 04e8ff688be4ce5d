// Stand-in for the idle UI state, the one a state flow starts from.
package ui;

public final class IdleState extends UiState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(0);
    }
}
