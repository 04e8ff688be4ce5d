package typemapping;

import kotlin.Pair;

// Website label names by Website.TYPE.
public final class WebsiteTypeMapper {
    /**
     * Offset 0, so mapper[i] is TYPE i: "blog" is 2 and custom is 0.
     */
    public static final String[] mapper = {"custom", "homepage", "blog", "profile", "home", "work", "ftp", "other"};

    public static Pair toPair(String type, String label) {
        return TypeAndLabel.toPair(mapper, 0, type, label);
    }

    public static TypeAndLabel fromType(Long type, String label) {
        return TypeAndLabel.fromType(mapper, 0, type, label);
    }
}
