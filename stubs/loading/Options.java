// Stand-in for Glide's load Options: the decode options handed through to a decoder.
package loading;

public final class Options {
}
