/*
 * Turns a set of requested contact property names into what the queries need: the contacts-table
 * columns, the data-table columns, and the data MIME types to filter by. Each property adds its
 * own pieces, so passing the same set to all three methods keeps the results consistent with each
 * other. Properties without a data row, such as favorite or ringtone, affect only the contacts
 * projection. A sort helper orders a list by a string key.
 */
package app.contacts2;

import java.util.List;
import java.util.Set;

import app.util.PluginUtils;
import builders.BackingMap;
import builders.ContactProjection;
import builders.IdSet;
import kotlin.jvm.internal.Intrinsics;
import collections.ArrayUtils;
import collections.ListUtils;
import kotlin.jvm.functions.Function1;

public abstract class ContactProjections {
    /**
     * buildProjection also reacts to "identifiers", which is not in this set.
     */
    public static final Set supportedProperties = PluginUtils.setOf(new String[]{"name", "phone", "email", "address", "organization", "website", "socialMedia", "event", "relation", "note", "favorite", "ringtone", "sendToVoicemail", "timestamp", "photoThumbnail"});

    /**
     * Always starts with _id and display_name, then adds one column for each property stored on
     * the contact itself; for example, {"favorite","timestamp"} with no thumbnail gives _id,
     * display_name, starred, contact_last_updated_timestamp.
     */
    public static String[] buildProjection(Set<String> properties, boolean includeThumbnail) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        IdSet idSet = com.bumptech.glide.SharedHelpers.createListBuilder();
        idSet.add("_id");
        idSet.add("display_name");
        if (properties.contains("favorite")) {
            idSet.add("starred");
        }
        if (properties.contains("ringtone")) {
            idSet.add("custom_ringtone");
        }
        if (properties.contains("sendToVoicemail")) {
            idSet.add("send_to_voicemail");
        }
        if (properties.contains("timestamp")) {
            idSet.add("contact_last_updated_timestamp");
        }
        if (properties.contains("identifiers")) {
            idSet.add("lookup");
        }
        // The thumbnail URI column is driven by this flag, not by the photoThumbnail property.
        if (includeThumbnail) {
            idSet.add("photo_thumb_uri");
        }
        return (String[]) com.bumptech.glide.SharedHelpers.build(idSet).toArray(new String[0]);
    }

    /**
     * The four identifying columns are added on every call so each row can be routed to its
     * contact, raw contact and MIME type; the remaining columns depend on the properties.
     */
    public static IdSet<String> dataColumns(Set<String> properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        IdSet idSet = com.bumptech.glide.SharedHelpers.createListBuilder();
        idSet.add("contact_id");
        idSet.add("mimetype");
        idSet.add("_id");
        idSet.add("raw_contact_id");
        if (properties.contains("photoThumbnail")) {
            idSet.add("data15");
        }
        if (properties.contains("name")) {
            // Several properties reuse the same generic columns (data1 appears for most), because
            // in the contacts data table each column's meaning depends on the row's MIME type.
            idSet.addAll(ArrayUtils.listOf(new String[]{"data4", "data2", "data5", "data3", "data6", "data7", "data9", "data8", "data1"}));
        }
        if (properties.contains("phone")) {
            idSet.addAll(ArrayUtils.listOf(new String[]{"data1", "data4", "data2", "data3", "is_primary"}));
        }
        if (properties.contains("email")) {
            idSet.addAll(ArrayUtils.listOf(new String[]{"data1", "data2", "data3", "is_primary"}));
        }
        if (properties.contains("address")) {
            idSet.addAll(ArrayUtils.listOf(new String[]{"data1", "data4", "data5", "data6", "data7", "data8", "data9", "data10", "data2", "data3"}));
        }
        if (properties.contains("organization")) {
            idSet.addAll(ArrayUtils.listOf(new String[]{"data1", "data4", "data5", "data6", "data7", "data8", "data9"}));
        }
        if (properties.contains("website")) {
            idSet.addAll(ArrayUtils.listOf(new String[]{"data1", "data2", "data3"}));
        }
        if (properties.contains("socialMedia")) {
            idSet.addAll(ArrayUtils.listOf(new String[]{"data1", "data5", "data6"}));
        }
        if (properties.contains("event")) {
            idSet.addAll(ArrayUtils.listOf(new String[]{"data1", "data2", "data3"}));
        }
        if (properties.contains("relation")) {
            idSet.addAll(ArrayUtils.listOf(new String[]{"data1", "data2", "data3"}));
        }
        if (properties.contains("note")) {
            idSet.add("data1");
        }
        return com.bumptech.glide.SharedHelpers.build(idSet);
    }

    /**
     * Maps each requested property to the MIME types whose data rows hold it; name needs two
     * because nickname has its own row type.
     */
    public static ContactProjection mimeTypes(Set<String> properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        ContactProjection set3 = new ContactProjection();
        if (properties.contains("photoThumbnail")) {
            set3.add("vnd.android.cursor.item/photo");
        }
        if (properties.contains("name")) {
            set3.add("vnd.android.cursor.item/name");
            set3.add("vnd.android.cursor.item/nickname");
        }
        if (properties.contains("phone")) {
            set3.add("vnd.android.cursor.item/phone_v2");
        }
        if (properties.contains("email")) {
            set3.add("vnd.android.cursor.item/email_v2");
        }
        if (properties.contains("address")) {
            set3.add("vnd.android.cursor.item/postal-address_v2");
        }
        if (properties.contains("organization")) {
            set3.add("vnd.android.cursor.item/organization");
        }
        if (properties.contains("website")) {
            set3.add("vnd.android.cursor.item/website");
        }
        if (properties.contains("socialMedia")) {
            set3.add("vnd.android.cursor.item/im");
        }
        if (properties.contains("event")) {
            set3.add("vnd.android.cursor.item/contact_event");
        }
        if (properties.contains("relation")) {
            set3.add("vnd.android.cursor.item/relation");
        }
        if (properties.contains("note")) {
            set3.add("vnd.android.cursor.item/note");
        }
        BackingMap backing = set3.backing;
        backing.build();
        int n = backing.size;
        // When no property maps to a MIME type, the shared EMPTY instance is returned instead of
        // the fresh set; for example, {"favorite"} yields EMPTY, while {"note"} yields a
        // one-element set.
        if (n > 0) {
            return set3;
        }
        ContactProjection EMPTY = ContactProjection.EMPTY;
        return EMPTY;
    }

    /**
     * Sorts by the string key that keySelector returns, with null keys ordered as empty strings
     * through KeyComparator.
     */
    public static List sortBy(List list, Function1 keySelector) {
        return ListUtils.sorted(list, new KeyComparator(keySelector));
    }
}
