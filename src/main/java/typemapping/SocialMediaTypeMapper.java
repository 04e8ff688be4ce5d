package typemapping;

import kotlin.Pair;

// Social media (IM) protocol names by Im.PROTOCOL (custom is -1) and the custom protocol.
public final class SocialMediaTypeMapper {
    /**
     * With offset -1, mapper[i] is protocol i - 1: "aim" is 0 and "netmeeting" is 8, while
     * "custom" stands for -1.
     */
    public static final String[] mapper = {"custom", "aim", "msn", "yahoo", "skype", "qq", "googleTalk", "icq", "jabber", "netmeeting"};

    public static Pair toPair(String type, String label) {
        return TypeAndLabel.toPair(mapper, -1, type, label);
    }

    public static TypeAndLabel fromType(Long type, String label) {
        return TypeAndLabel.fromType(mapper, -1, type, label);
    }
}
