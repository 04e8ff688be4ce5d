package app.storage;

/**
 * This only carries a path and takes effect when passed to UsbState.publish.
 */
public final class Mounted extends UsbState {
    public Mounted(String path) {
        super(path);
    }
}
