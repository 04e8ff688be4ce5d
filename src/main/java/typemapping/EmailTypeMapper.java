package typemapping;

import kotlin.Pair;

// Email label names by Email.TYPE.
public final class EmailTypeMapper {
    /**
     * The index is the TYPE value, so mobile is 4 and custom 0; reordering changes every mapped
     * type.
     */
    public static final String[] mapper = {"custom", "home", "work", "other", "mobile"};

    public static Pair toPair(String type, String label) {
        return TypeAndLabel.toPair(mapper, 0, type, label);
    }

    public static TypeAndLabel fromType(Long type, String label) {
        return TypeAndLabel.fromType(mapper, 0, type, label);
    }
}
