/*
 * Queues content provider operations that swap the name data of one raw contact for the values
 * held in a ContactData, appending them to a list the caller owns.
 */
package app.contacts2;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import fields.StructuredName;
import kotlin.jvm.functions.Function0;
import contact.ContactData;
import kotlin.Unit;

public final class ContactDeleteOperations implements Function0<Object> {
    public final ContactData contact;
    public final ArrayList operations;
    /**
     * The raw contact whose data rows are deleted and re-inserted; every queued operation targets
     * it.
     */
    public final long rawContactId;

    public ContactDeleteOperations(ContactData contactData, ArrayList arrayList, long rawContactId) {
        this.contact = contactData;
        this.operations = arrayList;
        this.rawContactId = rawContactId;
    }

    // Replaces the raw contact's name and nickname rows.
    @Override
    public final Object invoke() {
        StructuredName structuredName = this.contact.name;
        // A contact with no name adds no operations, leaving the existing name and nickname rows
        // untouched.
        if (structuredName != null) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // The delete is queued first, so when the operations are applied in order it removes
            // the old rows before the inserts add new ones; a delete placed later would wipe the
            // new rows.
            ContentProviderOperation operation = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection("raw_contact_id = ? AND (mimetype = ? OR mimetype = ?)", new String[]{String.valueOf(this.rawContactId), "vnd.android.cursor.item/name", "vnd.android.cursor.item/nickname"}).build();
            Intrinsics.checkNotNullExpressionValue(operation, "build(...)");
            arrayList2.add(operation);
            arrayList2.add(structuredName.insertName(Long.valueOf(this.rawContactId), 0, false));
            String str = structuredName.nickname;
            // A nickname row is inserted only when nonEmptyOrNull gives a value, so an empty
            // nickname leaves the contact with no nickname after the delete.
            if (StructuredName.nonEmptyOrNull(str) != null) {
                arrayList2.add(structuredName.insertNickname(Long.valueOf(this.rawContactId), 0, false));
            }
            arrayList.addAll(arrayList2);
            this.operations.addAll(arrayList);
        }
        return Unit.INSTANCE;
    }
}
