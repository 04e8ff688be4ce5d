package app.storage;

// A USB storage state: Mounted or Removed at a path. publish makes it the current state.
public abstract class UsbState {
    /**
     * volatile makes a state published on one thread visible to readers on other threads. It stays
     * null until the first publish.
     */
    public static volatile UsbState current;

    public final String path;

    protected UsbState(String path) {
        this.path = path;
    }

    public static void publish(UsbState state) {
        current = state;
    }
}
