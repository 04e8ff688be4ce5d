package data;

import java.util.LinkedHashMap;
import java.util.Map;

import typemapping.TypeAndLabel;

// A date of a contact (an event data row), as stored: "yyyy-MM-dd" or "--MM-dd".
public final class EventData {
    /**
     * Kept as the stored text and never parsed here, so the year-less form, for example "--03-14",
     * passes through unchanged.
     */
    public final String startDate;
    public final TypeAndLabel type;
    public final ExtraField metadata;

    public EventData(String startDate, TypeAndLabel type, ExtraField metadata) {
        this.startDate = startDate;
        this.type = type;
        this.metadata = metadata;
    }

    public String getStartDate() {
        return startDate;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("startDate", startDate);
        // The type's keys share this flat map; type must not be null.
        type.putInto(map);
        map.put("metadata", metadata != null ? metadata.toMap() : null);
        return map;
    }

    public static EventData fromMap(Map map) {
        return new EventData((String) map.get("startDate"),
                TypeAndLabel.fromMap(map),
                ExtraField.fromMap(map.get("metadata")));
    }
}
