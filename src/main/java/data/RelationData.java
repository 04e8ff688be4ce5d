package data;

import java.util.LinkedHashMap;
import java.util.Map;

import typemapping.TypeAndLabel;

// A related person of a contact (a relation data row).
public final class RelationData {
    public final String name;
    /**
     * Must not be null: toMap calls putInto on it.
     */
    public final TypeAndLabel type;
    public final ExtraField metadata;

    public RelationData(String name, TypeAndLabel type, ExtraField metadata) {
        this.name = name;
        this.type = type;
        this.metadata = metadata;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("name", name);
        // The type's keys go into this same flat map, where TypeAndLabel.fromMap reads them back.
        type.putInto(map);
        map.put("metadata", metadata != null ? metadata.toMap() : null);
        return map;
    }

    public static RelationData fromMap(Map map) {
        return new RelationData((String) map.get("name"),
                TypeAndLabel.fromMap(map),
                ExtraField.fromMap(map.get("metadata")));
    }
}
