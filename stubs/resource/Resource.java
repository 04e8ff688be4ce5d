// Stand-in for Glide's engine Resource: a decoded value with its class, byte size and release.
package resource;

public interface Resource {
    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
