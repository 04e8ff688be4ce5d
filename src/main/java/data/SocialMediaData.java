package data;

import java.util.LinkedHashMap;
import java.util.Map;

import typemapping.TypeAndLabel;

// A social media (IM) handle of a contact; its type is the protocol.
public final class SocialMediaData {
    public final String handle;
    public final TypeAndLabel type;
    public final ExtraField metadata;

    public SocialMediaData(String handle, TypeAndLabel type, ExtraField metadata) {
        this.handle = handle;
        this.type = type;
        this.metadata = metadata;
    }

    /**
     * The type is written into this same map under its own keys rather than nested, which is why
     * fromMap passes the whole map to TypeAndLabel.fromMap.
     */
    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("handle", handle);
        // type must be non-null here; unlike metadata it is not checked.
        type.putInto(map);
        map.put("metadata", metadata != null ? metadata.toMap() : null);
        return map;
    }

    public static SocialMediaData fromMap(Map map) {
        return new SocialMediaData((String) map.get("handle"),
                TypeAndLabel.fromMap(map),
                ExtraField.fromMap(map.get("metadata")));
    }
}
