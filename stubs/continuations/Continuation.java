// Stand-in for the Kotlin runtime's continuation type under another name.
package continuations;

public interface Continuation {
}
