package support;

// A mutable pair: sign-in options read first and second; the image decoders hold their header
// parsers and pools in it.
public final class ValuePair {
    public Object first;
    public Object second;

    public ValuePair() {
    }
}
