// Stand-in for the kotlinx-coroutines error thrown when a UI state holder is in a state it cannot
// leave.
package errors;

public final class StartMode extends RuntimeException {
    public StartMode() {
    }
}
