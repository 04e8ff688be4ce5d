package typemapping;

import java.util.Map;

import kotlin.Pair;

// A data item's label: type is the label name ("home", "mobile", ..., "custom") and label the custom
// label text.
public class TypeAndLabel {
    public final String type;
    public final String label;

    public TypeAndLabel(String type, String label) {
        this.type = type;
        this.label = label;
    }

    /**
     * The map keys differ from the field names: type goes under "label" and label goes under
     * "customLabel".
     */
    public void putInto(Map map) {
        map.put("label", type);
        map.put("customLabel", label);
    }

    public static TypeAndLabel fromMap(Map map) {
        return new TypeAndLabel((String) map.get("label"), (String) map.get("customLabel"));
    }

    // names[i] is the label name of the Android TYPE i + offset; names[0] is "custom". An unknown
    // name is stored as a custom label with that name as its text.
    public static Pair toPair(String[] names, int offset, String type, String label) {
        // 0 means no match. The loop starts at 1, so "custom" never matches and falls to the
        // custom branch. On duplicate names the last one wins.
        int index = 0;
        for (int i = 1; i < names.length; i++) {
            if (names[i].equals(type)) {
                index = i;
            }
        }
        if (index != 0) {
            return new Pair(Integer.valueOf(index + offset), null);
        }
        // Unknown name: "fax2" with a null label gives (offset, "fax2").
        return new Pair(Integer.valueOf(offset), label != null ? label : type);
    }

    public static TypeAndLabel fromType(String[] names, int offset, Long type, String label) {
        // With no type, a label alone reads as custom. Neither gives (null, null).
        if (type == null) {
            return new TypeAndLabel(label != null ? "custom" : null, label);
        }
        long index = type.longValue() - offset;
        // Index 0 (custom) or an out-of-range TYPE keeps the stored label as custom.
        if (index > 0 && index < names.length) {
            return new TypeAndLabel(names[(int) index], null);
        }
        return new TypeAndLabel("custom", label);
    }
}
