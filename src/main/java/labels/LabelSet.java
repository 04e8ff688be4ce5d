package labels;

// A set of label names; only its default instance is read.
public final class LabelSet {
}
