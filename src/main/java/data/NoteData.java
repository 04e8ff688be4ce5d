package data;

import java.util.LinkedHashMap;
import java.util.Map;

// A note of a contact (a note data row).
public final class NoteData {
    public final String note;
    public final ExtraField metadata;

    /**
     * Without metadata carrying a numeric dataId, the note cannot be deleted through CursorHelper.
     */
    public NoteData(String note, ExtraField metadata) {
        this.note = note;
        this.metadata = metadata;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("note", note);
        map.put("metadata", metadata != null ? metadata.toMap() : null);
        return map;
    }

    public static NoteData fromMap(Map map) {
        return new NoteData((String) map.get("note"),
                ExtraField.fromMap(map.get("metadata")));
    }
}
