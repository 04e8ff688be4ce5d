package fields;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.Map;

// A contact's name parts (the name data row) and its nickname (the nickname data row).
public final class StructuredName {
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final String prefix;
    public final String middleName;
    public final String suffix;
    public final String phoneticGivenName;
    public final String phoneticMiddleName;
    public final String phoneticFamilyName;
    public final Integer fullNameStyle;
    public final String nickname;

    public StructuredName(String displayName, String givenName, String familyName, String prefix, String middleName,
            String suffix, String phoneticGivenName, String phoneticMiddleName, String phoneticFamilyName,
            Integer fullNameStyle, String nickname) {
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.prefix = prefix;
        this.middleName = middleName;
        this.suffix = suffix;
        this.phoneticGivenName = phoneticGivenName;
        this.phoneticMiddleName = phoneticMiddleName;
        this.phoneticFamilyName = phoneticFamilyName;
        this.fullNameStyle = fullNameStyle;
        this.nickname = nickname;
    }

    /**
     * Returns a copy with only the nickname replaced; this instance is unchanged.
     */
    public StructuredName withNickname(String nickname) {
        return new StructuredName(displayName, givenName, familyName, prefix, middleName, suffix, phoneticGivenName,
                phoneticMiddleName, phoneticFamilyName, fullNameStyle, nickname);
    }

    /**
     * Null and the empty string both become null, so either counts as absent; whitespace-only text
     * passes through unchanged.
     */
    public static String nonEmptyOrNull(String value) {
        return value == null || value.length() == 0 ? null : value;
    }

    // The raw contact is rawContactId when given, else the insert at rawContactIndex in the same batch.
    public ContentProviderOperation insertName(Long rawContactId, int rawContactIndex, boolean yield) {
        ContentProviderOperation.Builder builder = insert(rawContactId, rawContactIndex, yield, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        // Columns data1 to data9 hold display, given, family, prefix, middle and suffix names,
        // then the three phonetic parts; RowParser reads them in the same order. Null parts are
        // still written, as nulls.
        builder.withValue("data1", displayName);
        builder.withValue("data2", givenName);
        builder.withValue("data3", familyName);
        builder.withValue("data4", prefix);
        builder.withValue("data5", middleName);
        builder.withValue("data6", suffix);
        builder.withValue("data7", phoneticGivenName);
        builder.withValue("data8", phoneticMiddleName);
        builder.withValue("data9", phoneticFamilyName);
        // Only the style is left out when null.
        if (fullNameStyle != null) {
            builder.withValue("data10", fullNameStyle);
        }
        return builder.build();
    }

    /**
     * The nickname goes into its own data row of the nickname type, even when it is null.
     */
    public ContentProviderOperation insertNickname(Long rawContactId, int rawContactIndex, boolean yield) {
        return insert(rawContactId, rawContactIndex, yield, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                .withValue("data1", nickname).build();
    }

    /**
     * A back reference takes the ID from the result of the operation at rawContactIndex in the
     * same applyBatch call, so that insert must come earlier in the list. yield lets the provider
     * commit between operations at this one.
     */
    private static ContentProviderOperation.Builder insert(Long rawContactId, int rawContactIndex, boolean yield, String mimeType) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        if (rawContactId != null) {
            builder.withValue("raw_contact_id", rawContactId);
        } else {
            builder.withValueBackReference("raw_contact_id", rawContactIndex);
        }
        return builder.withValue("mimetype", mimeType).withYieldAllowed(yield);
    }

    public Map toMap() {
        Map map = new LinkedHashMap();
        map.put("displayName", displayName);
        map.put("givenName", givenName);
        map.put("familyName", familyName);
        map.put("prefix", prefix);
        map.put("middleName", middleName);
        map.put("suffix", suffix);
        map.put("phoneticGivenName", phoneticGivenName);
        map.put("phoneticMiddleName", phoneticMiddleName);
        map.put("phoneticFamilyName", phoneticFamilyName);
        map.put("fullNameStyle", fullNameStyle);
        map.put("nickname", nickname);
        return map;
    }

    public static StructuredName fromMap(Object value) {
        if (!(value instanceof Map)) {
            return null;
        }
        Map map = (Map) value;
        // The style may arrive as any Number type, so it is narrowed to int; an absent value stays
        // null.
        Number style = (Number) map.get("fullNameStyle");
        return new StructuredName((String) map.get("displayName"), (String) map.get("givenName"),
                (String) map.get("familyName"), (String) map.get("prefix"), (String) map.get("middleName"),
                (String) map.get("suffix"), (String) map.get("phoneticGivenName"), (String) map.get("phoneticMiddleName"),
                (String) map.get("phoneticFamilyName"), style != null ? Integer.valueOf(style.intValue()) : null,
                (String) map.get("nickname"));
    }
}
