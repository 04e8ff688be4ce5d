package data;

import java.util.LinkedHashMap;
import java.util.Map;

// An organization of a contact (an organization data row).
public final class OrganizationData {
    public final String company;
    public final String title;
    public final String department;
    public final String jobDescription;
    public final String symbol;
    public final String phoneticName;
    public final String officeLocation;
    public final ExtraField metadata;

    public OrganizationData(String company, String title, String department, String jobDescription, String symbol, String phoneticName, String officeLocation, ExtraField metadata) {
        this.company = company;
        this.title = title;
        this.department = department;
        this.jobDescription = jobDescription;
        this.symbol = symbol;
        this.phoneticName = phoneticName;
        this.officeLocation = officeLocation;
        this.metadata = metadata;
    }

    /**
     * Null, empty and whitespace-only strings, for example "  ", all count as no text.
     */
    public static boolean hasText(String value) {
        return value != null && !value.isBlank();
    }

    /**
     * Unlike the other data items, organizations carry no type and label keys.
     */
    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("company", company);
        map.put("title", title);
        map.put("department", department);
        map.put("jobDescription", jobDescription);
        map.put("symbol", symbol);
        map.put("phoneticName", phoneticName);
        map.put("officeLocation", officeLocation);
        map.put("metadata", metadata != null ? metadata.toMap() : null);
        return map;
    }

    /**
     * Absent keys become null fields; present values must be Strings, or the cast throws. Every
     * field, metadata included, may end up null.
     */
    public static OrganizationData fromMap(Map map) {
        return new OrganizationData((String) map.get("company"),
                (String) map.get("title"),
                (String) map.get("department"),
                (String) map.get("jobDescription"),
                (String) map.get("symbol"),
                (String) map.get("phoneticName"),
                (String) map.get("officeLocation"),
                ExtraField.fromMap(map.get("metadata")));
    }
}
