package fields;

import java.util.LinkedHashMap;
import java.util.Map;

import data.ExtraField;
import labels.PhoneLabel;
import typemapping.TypeAndLabel;

// A phone number of a contact (a phone data row), or a blocked number.
public final class PhoneEntry {
    public final String number;
    public final String normalizedNumber;
    public final Boolean isPrimary;
    public final TypeAndLabel type;
    public final ExtraField metadata;

    public PhoneEntry(String number, String normalizedNumber, Boolean isPrimary, TypeAndLabel type, ExtraField metadata) {
        this.number = number;
        this.normalizedNumber = normalizedNumber;
        this.isPrimary = isPrimary;
        this.type = type;
        this.metadata = metadata;
    }

    // The mask is the Kotlin default-arguments mask of the call; what it leaves out is null here.
    public PhoneEntry(String number, String normalizedNumber, PhoneLabel label, int mask) {
        // Only the number, its normalized form and the label are kept; isPrimary and metadata are
        // null, and mask is not read.
        this(number, normalizedNumber, null, label, null);
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("number", number);
        map.put("normalizedNumber", normalizedNumber);
        map.put("isPrimary", isPrimary);
        // A null type writes no type keys at all, so such a phone map has number,
        // normalizedNumber, isPrimary and metadata only.
        if (type != null) {
            type.putInto(map);
        }
        map.put("metadata", metadata != null ? metadata.toMap() : null);
        return map;
    }

    /**
     * A blocked number carries just the two number forms; the primary flag, type and metadata are
     * left out.
     */
    public Map toBlockedNumberMap() {
        Map map = new LinkedHashMap();
        map.put("number", number);
        map.put("normalizedNumber", normalizedNumber);
        return map;
    }

    /**
     * A missing isPrimary key gives null, not false.
     */
    public static PhoneEntry fromMap(Map map) {
        return new PhoneEntry((String) map.get("number"), (String) map.get("normalizedNumber"),
                (Boolean) map.get("isPrimary"), TypeAndLabel.fromMap(map), ExtraField.fromMap(map.get("metadata")));
    }
}
