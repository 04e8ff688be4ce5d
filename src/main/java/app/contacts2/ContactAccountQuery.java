/*
 * Looks up raw contacts for one batch of contact ids and records the results, per contact id, in a
 * map the caller shares. In mode 0 it collects each contact's (account type, account name) pairs
 * into a set, creating the set when the contact's first row is seen. In any other mode it appends
 * raw contact row ids to lists that must already be in the map. Both modes close the cursor on the
 * normal path and on the failing path.
 */
package app.contacts2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import accounts.AccountKey;
import kotlin.jvm.internal.Intrinsics;
import collections.ListUtils;
import cursors.ColumnReader;
import kotlin.jvm.functions.Function1;
import mappers.SortKeyMapper;
import kotlin.Unit;
import kotlin.io.CloseableKt;

/**
 * Runs one batch of contact ids against the raw contacts table and writes what it finds into the
 * shared map; it always returns Unit.
 */
public final class ContactAccountQuery implements Function1<Object, Object> {
    /**
     * 0 selects the account-pair lookup, and any other value selects the raw id lookup.
     */
    public final int mode;
    public final ContentResolver resolver;
    /**
     * Owned by the caller and mutated in place; values are sets of AccountKey in mode 0 and lists
     * of Long raw ids otherwise.
     */
    public final LinkedHashMap accountsByContact;

    public ContactAccountQuery(ContentResolver resolver, LinkedHashMap linkedHashMap, int mode) {
        this.mode = mode;
        this.resolver = resolver;
        this.accountsByContact = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the batch of contact id strings; every element is also passed as a
        // selection argument, in batch order.
        List batch = (List) obj;
        Unit done = Unit.INSTANCE;
        LinkedHashMap linkedHashMap = this.accountsByContact;
        int mode = this.mode;
        ContentResolver contentResolver = this.resolver;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(batch, "batch");
                // Rows lacking either account column are filtered out in SQL, and the loop below
                // also drops empty strings, so only complete pairs reach the map.
                String str = "contact_id IN (" + ListUtils.joinToString(batch, ",", null, null, new SortKeyMapper(4), 30) + ") AND account_type IS NOT NULL AND account_name IS NOT NULL";
                WeakHashMap weakHashMap = ColumnReader.indexCache;
                Uri uri = ContactsContract.RawContacts.CONTENT_URI;
                Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
                Cursor query = contentResolver.query(uri, new String[]{"contact_id", "account_type", "account_name"}, str, (String[]) batch.toArray(new String[0]), null);
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            do {
                                String cursorString = ColumnReader.getString(query, "contact_id");
                                if (cursorString != null) {
                                    String cursorString2 = ColumnReader.getString(query, "account_type");
                                    String cursorString3 = ColumnReader.getString(query, "account_name");
                                    // Empty strings pass the IS NOT NULL test in SQL, so they are
                                    // rejected here; for example, a row with type "" and a
                                    // non-empty name is skipped.
                                    if (cursorString3 != null && cursorString3.length() != 0 && cursorString2 != null && cursorString2.length() != 0) {
                                        // The LinkedHashMap keeps contacts in the order their
                                        // first accepted row arrives, and each contact gets one
                                        // set, created on that first row.
                                        Object obj2 = linkedHashMap.get(cursorString);
                                        if (obj2 == null) {
                                            obj2 = new LinkedHashSet();
                                            linkedHashMap.put(cursorString, obj2);
                                        }
                                        ((Set) obj2).add(new AccountKey(cursorString2, cursorString3));
                                    }
                                }
                            } while (query.moveToNext());
                        }
                    } catch (Throwable th) {
                        // On failure, closeFinally closes the cursor, attaching any close error as
                        // suppressed, and then the original throwable propagates.
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(query, th);
                        }
                    }
                }
                // Normal-path close; a null cursor means the resolver returned nothing, and the
                // map is left unchanged.
                if (query != null) {
                    query.close();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(batch, "batch");
                String str2 = "contact_id IN (" + ListUtils.joinToString(batch, ",", null, null, new SortKeyMapper(6), 30) + ")";
                WeakHashMap weakHashMap2 = ColumnReader.indexCache;
                Uri uri2 = ContactsContract.RawContacts.CONTENT_URI;
                Intrinsics.checkNotNullExpressionValue(uri2, "CONTENT_URI");
                // Only contact_id and the raw contact _id are read; this mode has no account
                // filter.
                Cursor query2 = contentResolver.query(uri2, new String[]{"contact_id", "_id"}, str2, (String[]) batch.toArray(new String[0]), null);
                if (query2 != null) {
                    try {
                        if (query2.moveToFirst()) {
                            do {
                                String cursorString4 = ColumnReader.getString(query2, "contact_id");
                                if (cursorString4 != null) {
                                    // Rows with a null contact_id or a null _id are skipped.
                                    Number cursorLong = ColumnReader.getLong(query2, "_id");
                                    if (cursorLong != null) {
                                        long lValue = cursorLong.longValue();
                                        // The map must already hold a list for each contact that
                                        // should collect ids; rows for contacts without one are
                                        // dropped silently, so the caller decides which contacts
                                        // are tracked.
                                        List list = (List) linkedHashMap.get(cursorString4);
                                        if (list != null) {
                                            list.add(Long.valueOf(lValue));
                                        }
                                    }
                                }
                            } while (query2.moveToNext());
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(query2, th);
                        }
                    }
                }
                if (query2 != null) {
                    query2.close();
                    break;
                }
                break;
        }
        return done;
    }
}
