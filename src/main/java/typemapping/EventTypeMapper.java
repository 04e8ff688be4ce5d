package typemapping;

import kotlin.Pair;

// Event label names by Event.TYPE.
public final class EventTypeMapper {
    /**
     * The index is the TYPE value: anniversary 1, other 2, birthday 3; reordering changes every
     * mapped type.
     */
    public static final String[] mapper = {"custom", "anniversary", "other", "birthday"};

    public static Pair toPair(String type, String label) {
        return TypeAndLabel.toPair(mapper, 0, type, label);
    }

    public static TypeAndLabel fromType(Long type, String label) {
        return TypeAndLabel.fromType(mapper, 0, type, label);
    }
}
