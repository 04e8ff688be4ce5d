package typemapping;

import kotlin.Pair;

// Relation label names by Relation.TYPE.
public final class RelationTypeMapper {
    /**
     * The index equals the Relation.TYPE value, from assistant 1 to spouse 14; 0 is custom, whose
     * text is the label.
     */
    public static final String[] mapper = {"custom", "assistant", "brother", "child", "domesticPartner", "father", "friend", "manager",
            "mother", "parent", "partner", "referredBy", "relative", "sister", "spouse"};

    public static Pair toPair(String type, String label) {
        return TypeAndLabel.toPair(mapper, 0, type, label);
    }

    public static TypeAndLabel fromType(Long type, String label) {
        return TypeAndLabel.fromType(mapper, 0, type, label);
    }
}
