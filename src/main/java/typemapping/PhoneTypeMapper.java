package typemapping;

import kotlin.Pair;

// Phone label names by Phone.TYPE.
public final class PhoneTypeMapper {
    /**
     * The index equals the Phone.TYPE value, for example mobile 2 and mms 20; inserting or
     * reordering names shifts every mapped type.
     */
    public static final String[] mapper = {"custom", "home", "mobile", "work", "faxWork", "faxHome", "pager", "other", "callback", "car",
            "companyMain", "isdn", "main", "otherFax", "radio", "telex", "ttyTdd", "workMobile", "workPager", "assistant",
            "mms"};

    public static Pair toPair(String type, String label) {
        return TypeAndLabel.toPair(mapper, 0, type, label);
    }

    public static TypeAndLabel fromType(Long type, String label) {
        return TypeAndLabel.fromType(mapper, 0, type, label);
    }
}
