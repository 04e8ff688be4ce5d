package grouplookup;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import accounts.AccountKey;

import cursors.ColumnReader;

import groups.GroupSummary;

import java.util.HashSet;
import java.util.Set;

import kotlin.io.CloseableKt;

public final class GroupLookup {
    private GroupLookup() {
    }

    // One group by row ID, or null when there is no such row. The member count is read only when
    // asked for.
    public static GroupSummary getGroup(ContentResolver resolver, String groupId, boolean withContactCount) {
        String[] projection = new String[] {
            ContactsContract.Groups._ID,
            ContactsContract.Groups.TITLE,
            ContactsContract.Groups.ACCOUNT_TYPE,
            ContactsContract.Groups.ACCOUNT_NAME
        };
        // The ID goes in as a selection argument, not into the SQL text. A null cursor is treated
        // like no matching row.
        Cursor cursor = resolver.query(ContactsContract.Groups.CONTENT_URI, projection, "_id = ?", new String[] { groupId }, null);
        if (cursor == null) {
            return null;
        }
        GroupSummary group = null;
        try {
            if (cursor.moveToFirst()) {
                String title = ColumnReader.getString(cursor, ContactsContract.Groups.TITLE);
                String type = ColumnReader.getString(cursor, ContactsContract.Groups.ACCOUNT_TYPE);
                String name = ColumnReader.getString(cursor, ContactsContract.Groups.ACCOUNT_NAME);
                // An account is built only when both type and name are set.
                AccountKey account = type != null && name != null ? new AccountKey(type, name) : null;
                Integer count = withContactCount ? Integer.valueOf(countMembers(resolver, groupId)) : null;
                // A null title becomes the empty string, so groups returned here never have a null
                // title.
                group = new GroupSummary(groupId, title != null ? title : "", account, count);
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
        return group;
    }

    // The number of contacts with a membership row for the group.
    public static int countMembers(ContentResolver resolver, String groupId) {
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] { "contact_id" },
                "mimetype = ? AND data1 = ?", new String[] { "vnd.android.cursor.item/group_membership", groupId }, null);
        if (cursor == null) {
            return 0;
        }
        // A contact with several raw contacts in the group has several membership rows; the set
        // counts it once.
        Set contactIds = new HashSet();
        try {
            while (cursor.moveToNext()) {
                contactIds.add(cursor.getString(0));
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
        return contactIds.size();
    }
}
