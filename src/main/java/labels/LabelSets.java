package labels;

public final class LabelSets {
    /**
     * LabelSet has no state, so this one shared instance serves every caller.
     */
    public static final LabelSet DEFAULT = new LabelSet();

    private LabelSets() {
    }
}
