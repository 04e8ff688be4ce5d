/*
 * Builds a ContentProviderOperation that updates one organization row in ContactsContract.Data,
 * found by the numeric dataId in the metadata. invoke copies seven text fields, then writes each
 * one that OrganizationData.hasText accepts, trimmed, into its own column, data1 and data4 through
 * data9; no type or label mapping is applied. Fields that fail the check are omitted, so the row
 * keeps their current values.
 */
package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import kotlin.jvm.functions.Function1;
import data.ExtraField;
import data.OrganizationData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class OrganizationUpdateOperation extends FunctionReferenceImpl implements Function1 {
    public static final OrganizationUpdateOperation INSTANCE = new OrganizationUpdateOperation(1, OrganizationData.class, "toUpdateOperation",
            "toUpdateOperation()Landroid/content/ContentProviderOperation;", 0);

    public OrganizationUpdateOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        String dataId;
        Long longOrNull;
        OrganizationData p = (OrganizationData) p0;
        Intrinsics.checkNotNullParameter(p, "p0");
        String officeLocation = p.officeLocation;
        String phoneticName = p.phoneticName;
        String symbol = p.symbol;
        String jobDescription = p.jobDescription;
        String department = p.department;
        String title = p.title;
        String company = p.company;
        ExtraField extraField = p.metadata;
        // The id must parse as a Long: "21" selects _id 21, while null metadata, a null dataId or
        // text outside Long syntax or range throws IllegalStateException.
        if (extraField == null || (dataId = extraField.dataId) == null || (longOrNull = StringsKt.toLongOrNull(dataId)) == null) {
            throw new IllegalStateException("Cannot update organization without dataId in metadata");
        }
        long longValue = longOrNull.longValue();
        ContentProviderOperation.Builder withSelection = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", new String[]{String.valueOf(longValue)});
        Intrinsics.checkNotNullExpressionValue(withSelection, "withSelection(...)");
        // A department of " Sales " is stored as "Sales" in data5, and a field hasText rejects
        // adds no column at all.
        if (OrganizationData.hasText(company)) {
            withSelection.withValue("data1", company != null ? StringsKt.trim(company).toString() : null);
        }
        if (OrganizationData.hasText(title)) {
            withSelection.withValue("data4", title != null ? StringsKt.trim(title).toString() : null);
        }
        if (OrganizationData.hasText(department)) {
            withSelection.withValue("data5", department != null ? StringsKt.trim(department).toString() : null);
        }
        if (OrganizationData.hasText(jobDescription)) {
            withSelection.withValue("data6", jobDescription != null ? StringsKt.trim(jobDescription).toString() : null);
        }
        if (OrganizationData.hasText(symbol)) {
            withSelection.withValue("data7", symbol != null ? StringsKt.trim(symbol).toString() : null);
        }
        if (OrganizationData.hasText(phoneticName)) {
            withSelection.withValue("data8", phoneticName != null ? StringsKt.trim(phoneticName).toString() : null);
        }
        if (OrganizationData.hasText(officeLocation)) {
            withSelection.withValue("data9", officeLocation != null ? StringsKt.trim(officeLocation).toString() : null);
        }
        // With every field rejected nothing has been added, and Android's builder throws
        // IllegalArgumentException for an update with no values.
        ContentProviderOperation build = withSelection.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
