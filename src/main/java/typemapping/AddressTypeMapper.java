package typemapping;

import kotlin.Pair;

// Address label names by StructuredPostal.TYPE.
public final class AddressTypeMapper {
    /**
     * The index is the TYPE value: 0 is custom, then home 1, work 2 and other 3; reordering
     * changes every mapped type.
     */
    public static final String[] mapper = {"custom", "home", "work", "other"};

    public static Pair toPair(String type, String label) {
        return TypeAndLabel.toPair(mapper, 0, type, label);
    }

    public static TypeAndLabel fromType(Long type, String label) {
        return TypeAndLabel.fromType(mapper, 0, type, label);
    }
}
