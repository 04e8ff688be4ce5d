// Stand-in for Glide's ArrayPool: takes byte and int arrays back for reuse.
package pooling;

public interface ArrayPool {
    <T> void put(T array);
}
