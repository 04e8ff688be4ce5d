// Stand-in for the source whose listener the listener/proxy pair wraps (a library type with no
// members called here).
package listener;

public interface ListenerSource {
}
