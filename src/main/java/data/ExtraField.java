package data;

import java.util.LinkedHashMap;
import java.util.Map;

// Where a data item is stored: its Data row _id and its raw contact _id.
public final class ExtraField {
    /**
     * Kept as text. Deleting the item needs dataId to parse as a long, otherwise CursorHelper
     * throws.
     */
    public final String dataId;
    public final String rawContactId;

    public ExtraField(String dataId, String rawContactId) {
        this.dataId = dataId;
        this.rawContactId = rawContactId;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("dataId", dataId);
        map.put("rawContactId", rawContactId);
        return map;
    }

    public static ExtraField fromMap(Object value) {
        if (!(value instanceof Map)) {
            return null;
        }
        Map map = (Map) value;
        return new ExtraField(text(map.get("dataId")), text(map.get("rawContactId")));
    }

    // Ids may come back over the channel as numbers.
    public static String text(Object value) {
        // For example, Integer 42 becomes "42". Any non-null object gives its toString.
        return value != null ? value.toString() : null;
    }
}
