package data;

import java.util.LinkedHashMap;
import java.util.Map;

import typemapping.TypeAndLabel;

// A website of a contact (a website data row).
public final class WebsiteData {
    public final String url;
    public final TypeAndLabel type;
    public final ExtraField metadata;

    public WebsiteData(String url, TypeAndLabel type, ExtraField metadata) {
        this.url = url;
        this.type = type;
        this.metadata = metadata;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("url", url);
        // The type's keys sit beside url in one flat map, and fromMap reads them back from that
        // map; type must be non-null.
        type.putInto(map);
        map.put("metadata", metadata != null ? metadata.toMap() : null);
        return map;
    }

    public static WebsiteData fromMap(Map map) {
        return new WebsiteData((String) map.get("url"),
                TypeAndLabel.fromMap(map),
                ExtraField.fromMap(map.get("metadata")));
    }
}
