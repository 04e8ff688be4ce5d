package data;

import java.util.LinkedHashMap;
import java.util.Map;

import typemapping.TypeAndLabel;

// A postal address of a contact (a postal-address data row).
public final class AddressData {
    public final String formattedAddress;
    public final String street;
    public final String pobox;
    public final String neighborhood;
    public final String city;
    public final String region;
    public final String postcode;
    public final String country;
    /**
     * Must not be null: toMap calls putInto on it.
     */
    public final TypeAndLabel type;
    public final ExtraField metadata;

    public AddressData(String formattedAddress, String street, String pobox, String neighborhood, String city, String region, String postcode, String country, TypeAndLabel type, ExtraField metadata) {
        this.formattedAddress = formattedAddress;
        this.street = street;
        this.pobox = pobox;
        this.neighborhood = neighborhood;
        this.city = city;
        this.region = region;
        this.postcode = postcode;
        this.country = country;
        this.type = type;
        this.metadata = metadata;
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("formattedAddress", formattedAddress);
        map.put("street", street);
        map.put("pobox", pobox);
        map.put("neighborhood", neighborhood);
        map.put("city", city);
        map.put("region", region);
        map.put("postcode", postcode);
        map.put("country", country);
        // The type writes its own keys into this same flat map, and TypeAndLabel.fromMap reads
        // them back from it.
        type.putInto(map);
        // A null metadata is sent as an explicit null key, not left out.
        map.put("metadata", metadata != null ? metadata.toMap() : null);
        return map;
    }

    /**
     * Absent keys become null fields. Present values must be Strings, or the cast throws.
     */
    public static AddressData fromMap(Map map) {
        return new AddressData((String) map.get("formattedAddress"),
                (String) map.get("street"),
                (String) map.get("pobox"),
                (String) map.get("neighborhood"),
                (String) map.get("city"),
                (String) map.get("region"),
                (String) map.get("postcode"),
                (String) map.get("country"),
                TypeAndLabel.fromMap(map),
                ExtraField.fromMap(map.get("metadata")));
    }
}
