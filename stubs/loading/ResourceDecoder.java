// Stand-in for Glide's ResourceDecoder: says whether it takes a source and decodes it to a resource.
package loading;

import java.io.IOException;

import resource.Resource;

public interface ResourceDecoder {
    boolean handles(Object source, Options options) throws IOException;

    Resource decode(Object source, int width, int height, Options options) throws IOException;
}
