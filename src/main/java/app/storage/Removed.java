package app.storage;

/**
 * This only carries a path and takes effect when passed to UsbState.publish.
 */
public final class Removed extends UsbState {
    public Removed(String path) {
        super(path);
    }
}
