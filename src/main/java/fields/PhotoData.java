package fields;

import java.util.LinkedHashMap;
import java.util.Map;

// A contact's photo: the thumbnail and the full-size image, either possibly null.
public final class PhotoData {
    public final byte[] thumbnail;
    public final byte[] fullSize;

    public PhotoData(byte[] thumbnail, byte[] fullSize) {
        this.thumbnail = thumbnail;
        this.fullSize = fullSize;
    }

    // Keeps this photo's parts and fills the missing ones from the other.
    public PhotoData merge(PhotoData other) {
        // other must not be null; a part this photo already has wins even when other has it too.
        return new PhotoData(thumbnail != null ? thumbnail : other.thumbnail, fullSize != null ? fullSize : other.fullSize);
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("thumbnail", thumbnail);
        map.put("fullSize", fullSize);
        return map;
    }

    /**
     * Anything that is not a map, including null, gives no photo rather than an empty one.
     */
    public static PhotoData fromMap(Object value) {
        if (!(value instanceof Map)) {
            return null;
        }
        Map map = (Map) value;
        return new PhotoData((byte[]) map.get("thumbnail"), (byte[]) map.get("fullSize"));
    }
}
