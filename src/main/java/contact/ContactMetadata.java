package contact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// The properties a contact was fetched with; an update changes only those.
public final class ContactMetadata {
    /**
     * A set, so a property named twice counts once.
     */
    public final Set properties;

    public ContactMetadata(Set properties) {
        this.properties = properties;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        // properties must not be null. From fromMap the set is a LinkedHashSet, so the list keeps
        // the order the properties arrived in.
        map.put("properties", new ArrayList(properties));
        return map;
    }

    public static ContactMetadata fromMap(Object value) {
        // A non-map value means no metadata (null). A map without a properties list gives an empty
        // set instead.
        if (!(value instanceof Map)) {
            return null;
        }
        Object properties = ((Map) value).get("properties");
        return new ContactMetadata(properties instanceof List ? new LinkedHashSet((List) properties) : new LinkedHashSet());
    }
}
