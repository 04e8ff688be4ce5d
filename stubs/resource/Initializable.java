// Stand-in for Glide's Initializable resource: prepared once before it is first used.
package resource;

public interface Initializable {
    void initialize();
}
