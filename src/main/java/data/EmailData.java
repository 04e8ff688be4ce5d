package data;

import java.util.LinkedHashMap;
import java.util.Map;

import typemapping.TypeAndLabel;

// An email address of a contact (an email data row).
public final class EmailData {
    public final String address;
    /**
     * A null flag leaves is_primary unchanged when written through withPrimary.
     */
    public final Boolean isPrimary;
    public final TypeAndLabel type;
    public final ExtraField metadata;

    public EmailData(String address, Boolean isPrimary, TypeAndLabel type, ExtraField metadata) {
        this.address = address;
        this.isPrimary = isPrimary;
        this.type = type;
        this.metadata = metadata;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("address", address);
        map.put("isPrimary", isPrimary);
        // The type's keys go into this same flat map; type must not be null.
        type.putInto(map);
        map.put("metadata", metadata != null ? metadata.toMap() : null);
        return map;
    }

    public static EmailData fromMap(Map map) {
        return new EmailData((String) map.get("address"),
                (Boolean) map.get("isPrimary"),
                TypeAndLabel.fromMap(map),
                ExtraField.fromMap(map.get("metadata")));
    }
}
