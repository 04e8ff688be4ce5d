// Stand-in for the callback that the listener/proxy pair holds (a library type with no members
// called here).
package callback;

public interface Callback {
}
