// Stand-in for the Kotlin runtime's one-argument function type as a function reference calls it.
package callbacks;

public interface UsbListener {
    Object handle(Object value);
}
