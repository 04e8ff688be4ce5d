/*
 * Builds one ContentProviderOperation that updates an existing address row in
 * ContactsContract.Data, exposed as a single-argument Kotlin function object through INSTANCE.
 * invoke reads the address fields and type from an AddressData, resolves the row id from its
 * metadata, then adds a trimmed value for each non-blank field before applying the mapped type
 * pair. Blank fields are left out of the update rather than cleared.
 */
package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import kotlin.jvm.functions.Function1;
import data.AddressData;
import data.ExtraField;
import app.util.PluginUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlin.Pair;
import typemapping.AddressTypeMapper;
import typemapping.TypeAndLabel;

public final class AddressUpdateOperation extends FunctionReferenceImpl implements Function1 {
    public static final AddressUpdateOperation INSTANCE = new AddressUpdateOperation(1, AddressData.class, "toUpdateOperation",
            "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public AddressUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        Pair p;
        String dataId;
        Long longOrNull;
        AddressData p02 = (AddressData) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        String country = p02.country;
        String postcode = p02.postcode;
        String region = p02.region;
        String locality = p02.city;
        String neighborhood = p02.neighborhood;
        String pobox = p02.pobox;
        String street = p02.street;
        String formattedAddress = p02.formattedAddress;
        Object mapper = AddressTypeMapper.mapper;
        TypeAndLabel type = p02.type;
        // The type and label are converted before the dataId check, so a failure in the mapper
        // surfaces ahead of the missing-id error.
        p = AddressTypeMapper.toPair(type.type, type.label);
        ExtraField extraField = p02.metadata;
        // The row id must be present and parse as a Long: "42" selects row 42, while null
        // metadata, a null dataId, "abc" or a number beyond Long range all throw
        // IllegalStateException, and no operation is built.
        if (extraField == null || (dataId = extraField.dataId) == null || (longOrNull = StringsKt.toLongOrNull(dataId)) == null) {
            throw new IllegalStateException("Cannot update address without dataId in metadata");
        }
        long longValue = longOrNull.longValue();
        // Parsing and then re-stringifying normalizes the bound argument, so a dataId of "007"
        // selects _id 7.
        ContentProviderOperation.Builder withSelection = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(longValue)});
        Intrinsics.checkNotNullExpressionValue(withSelection, "withSelection(...)");
        // Each field is written only when PluginUtils.isNotBlank accepts it, and trimmed: a street
        // of "  Main St " goes into data4 as "Main St", while a blank one leaves data4 untouched,
        // since an update only sets the columns it is given.
        if (PluginUtils.isNotBlank(formattedAddress)) {
            withSelection.withValue("data1", formattedAddress != null ? StringsKt.trim(formattedAddress).toString() : null);
        }
        if (PluginUtils.isNotBlank(street)) {
            withSelection.withValue("data4", street != null ? StringsKt.trim(street).toString() : null);
        }
        if (PluginUtils.isNotBlank(pobox)) {
            withSelection.withValue("data5", pobox != null ? StringsKt.trim(pobox).toString() : null);
        }
        if (PluginUtils.isNotBlank(neighborhood)) {
            withSelection.withValue("data6", neighborhood != null ? StringsKt.trim(neighborhood).toString() : null);
        }
        if (PluginUtils.isNotBlank(locality)) {
            withSelection.withValue("data7", locality != null ? StringsKt.trim(locality).toString() : null);
        }
        if (PluginUtils.isNotBlank(region)) {
            withSelection.withValue("data8", region != null ? StringsKt.trim(region).toString() : null);
        }
        if (PluginUtils.isNotBlank(postcode)) {
            withSelection.withValue("data9", postcode != null ? StringsKt.trim(postcode).toString() : null);
        }
        if (PluginUtils.isNotBlank(country)) {
            withSelection.withValue("data10", country != null ? StringsKt.trim(country).toString() : null);
        }
        // Type and label are added after the field values, from the pair computed before the id
        // check.
        com.bumptech.glide.SharedHelpers.withTypeAndLabel(withSelection, p);
        ContentProviderOperation build = withSelection.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
