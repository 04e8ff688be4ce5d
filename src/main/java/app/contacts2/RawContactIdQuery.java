/*
 * Finds raw contacts that belong to one account for a batch of contact ids and adds the results to
 * a collection the caller owns. Mode 0 collects, into a LinkedHashSet, the distinct contact ids
 * that have at least one raw contact in the account. Any other mode collects the raw contact row
 * ids, as Longs, into an ArrayList. Both modes build the same three-clause selection and close the
 * cursor on the normal and failing paths; a null cursor adds nothing.
 */
package app.contacts2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

import accounts.AccountKey;
import builders.IdSet;
import kotlin.jvm.internal.Intrinsics;
import collections.ArrayUtils;
import collections.EmptyLists;
import collections.ListUtils;
import cursors.ColumnReader;
import kotlin.jvm.functions.Function1;
import mappers.SortKeyMapper;
import kotlin.Unit;
import kotlin.io.CloseableKt;

public final class RawContactIdQuery implements Function1<Object, Object> {
    public final int mode;
    /**
     * Its type and name are bound to the first two placeholders of every query.
     */
    public final AccountKey account;
    public final ContentResolver resolver;
    /**
     * A LinkedHashSet in mode 0 and an ArrayList otherwise; the cast in invoke fails if the wrong
     * kind is passed.
     */
    public final AbstractCollection target;

    public RawContactIdQuery(AccountKey accountKey, ContentResolver contentResolver, AbstractCollection abstractCollection, int mode) {
        this.mode = mode;
        this.account = accountKey;
        this.resolver = contentResolver;
        this.target = abstractCollection;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        List found;
        List list2;
        List list3 = null;
        Unit done = Unit.INSTANCE;
        List emptyList = EmptyLists.LIST;
        AccountKey accountKey = this.account;
        AbstractCollection abstractCollection = this.target;
        int mode = this.mode;
        ContentResolver contentResolver = this.resolver;
        switch (mode) {
            case 0:
                LinkedHashSet linkedHashSet = (LinkedHashSet) abstractCollection;
                List batch = (List) obj;
                Intrinsics.checkNotNullParameter(batch, "batch");
                String str = "contact_id IN (" + ListUtils.joinToString(batch, ",", null, null, new SortKeyMapper(5), 30) + ")";
                // The clauses are joined with AND, so a raw contact must match the account type,
                // the account name and one of the batch ids.
                String[] strArr = {"account_type = ?", "account_name = ?", str};
                ArrayList clauses = ArrayUtils.arrayListOf(strArr);
                ArrayList args = ArrayUtils.arrayListOf(new String[]{accountKey.type, accountKey.name});
                // Argument order must follow clause order: type, name, then the batch ids; for
                // example, account (t, n) with batch ["5","9"] gives args [t, n, "5", "9"].
                args.addAll(batch);
                WeakHashMap weakHashMap = ColumnReader.indexCache;
                Uri uri = ContactsContract.RawContacts.CONTENT_URI;
                Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
                String[] projection = {"contact_id"};
                String concat = ListUtils.joinToString(clauses, " AND ", null, null, null, 62);
                String[] selectionArgs = (String[]) args.toArray(new String[0]);
                Cursor query = contentResolver.query(uri, projection, concat, selectionArgs, null);
                if (query != null) {
                    try {
                        // An empty cursor yields the empty list without building anything.
                        if (!query.moveToFirst()) {
                            found = emptyList;
                        } else {
                            IdSet idSet = com.bumptech.glide.SharedHelpers.createListBuilder();
                            do {
                                idSet.add(ColumnReader.getString(query, "contact_id"));
                            } while (query.moveToNext());
                            found = com.bumptech.glide.SharedHelpers.build(idSet);
                        }
                        // Nulls are dropped and duplicates removed, since one contact can have
                        // several raw contacts in the same account.
                        list2 = ListUtils.toList(ListUtils.toSet(ListUtils.filterNotNull(found)));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(query, th);
                        }
                    }
                } else {
                    list2 = null;
                }
                if (query != null) {
                    query.close();
                }
                if (list2 != null) {
                    emptyList = list2;
                }
                // Adding to a set also keeps ids found in earlier batches from being repeated.
                linkedHashSet.addAll(emptyList);
                break;
            default:
                ArrayList arrayList = (ArrayList) abstractCollection;
                List batch2 = (List) obj;
                Intrinsics.checkNotNullParameter(batch2, "batch");
                String idClause = "contact_id IN (" + ListUtils.joinToString(batch2, ",", null, null, new SortKeyMapper(3), 30) + ")";
                String[] clauseArray = {"account_type = ?", "account_name = ?", idClause};
                ArrayList arrayList2 = ArrayUtils.arrayListOf(clauseArray);
                ArrayList arrayList3 = ArrayUtils.arrayListOf(new String[]{accountKey.type, accountKey.name});
                arrayList3.addAll(batch2);
                WeakHashMap weakHashMap2 = ColumnReader.indexCache;
                Uri uri2 = ContactsContract.RawContacts.CONTENT_URI;
                Intrinsics.checkNotNullExpressionValue(uri2, "CONTENT_URI");
                // Reads the raw contact's own _id instead of its contact_id.
                String[] projection2 = {"_id"};
                String concat2 = ListUtils.joinToString(arrayList2, " AND ", null, null, null, 62);
                String[] selectionArgs2 = (String[]) arrayList3.toArray(new String[0]);
                Cursor query2 = contentResolver.query(uri2, projection2, concat2, selectionArgs2, null);
                if (query2 != null) {
                    try {
                        if (!query2.moveToFirst()) {
                            list = emptyList;
                        } else {
                            IdSet idSet2 = com.bumptech.glide.SharedHelpers.createListBuilder();
                            do {
                                // Null _id values are kept here and removed afterwards by
                                // ListUtils.filterNotNull. Unlike mode 0, no dedupe is needed because _id is
                                // unique per raw contact.
                                idSet2.add(ColumnReader.getLong(query2, "_id"));
                            } while (query2.moveToNext());
                            list = com.bumptech.glide.SharedHelpers.build(idSet2);
                        }
                        list3 = ListUtils.filterNotNull(list);
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } finally {
                            CloseableKt.closeFinally(query2, th2);
                        }
                    }
                }
                if (query2 != null) {
                    query2.close();
                }
                if (list3 != null) {
                    emptyList = list3;
                }
                // Appended in cursor order; across batches the list only grows and is never
                // deduplicated.
                arrayList.addAll(emptyList);
                break;
        }
        return done;
    }
}
