package com.bumptech.glide;

import android.accounts.Account;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import accounts.AccountKey;
import app.contacts2.ContactAccountQuery;
import app.contacts2.RawContactIdQuery;
import collections.EmptyLists;
import collections.ListUtils;
import contact.ContactData;
import io.flutter.plugin.platform.m_2;
import lambdas.BatchLambda;
import lambdas.RawContactLambda;
import kotlin.io.CloseableKt;

// Contacts helpers: raw contacts and accounts per contact.
public final class ContactAccounts {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ContactAccounts() {
    }

    // The accounts of one contact's raw contacts.
    public static List<AccountKey> accountsOf(ContentResolver resolver, String contactId) {
        // A contact with no account is absent from the map, so null here means no accounts and
        // becomes the shared empty list.
        List<AccountKey> accounts = accountsByContact(resolver, SharedHelpers.listOf(contactId)).get(contactId);
        return accounts != null ? accounts : EmptyLists.LIST;
    }

    // Contact id to the accounts of its raw contacts, for one batch of ids; contacts without an
    // account are left out.
    public static Map<String, List<AccountKey>> accountsByContact(ContentResolver resolver, List batchIds) {
        LinkedHashMap accountSets = new LinkedHashMap();
        // An empty batch runs no query and yields an empty map.
        if (!batchIds.isEmpty()) {
            new ContactAccountQuery(resolver, accountSets, 0).invoke(batchIds);
        }
        Map<String, List<AccountKey>> result = new LinkedHashMap<>();
        for (Object item : accountSets.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            // Each account set is copied into a new list, so the returned lists are independent of
            // the sets the query filled.
            result.put((String) entry.getKey(), new ArrayList<>((Set<AccountKey>) entry.getValue()));
        }
        return result;
    }

    // The raw contact _ids of a contact in one account.
    public static List<Long> rawContactIdsInAccount(ContentResolver resolver, AccountKey account, String contactId) {
        ArrayList<Long> rawIds = new ArrayList<>();
        new RawContactIdQuery(account, resolver, rawIds, 1).invoke(SharedHelpers.listOf(contactId));
        return rawIds;
    }

    // The account new contacts go to, or null for the device's local contacts.
    public static AccountKey defaultAccount(ContentResolver resolver) {
        // Settings.getDefaultAccount exists only from API 33, so earlier releases always report
        // the local contacts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return null;
        }
        Account account = ContactsContract.Settings.getDefaultAccount(resolver);
        // The platform returns null when new contacts go to the device's local contacts.
        return account != null ? new AccountKey(account.type, account.name) : null;
    }

    // The raw contact that receives new data: when the contact has several, the first one in the
    // default account, else the first one.
    public static long targetRawContactId(ContentResolver resolver, ContactData existing, String contactId, List rawContactIds, RawContactLambda defaultAccount) {
        // With a single raw contact there is no choice to make, so the default account is neither
        // read nor queried.
        if (rawContactIds.size() > 1) {
            AccountKey account = (AccountKey) defaultAccount.invoke();
            if (account != null) {
                List<Long> inAccount = rawContactIdsInAccount(resolver, account, contactId);
                // The order of rawContactIds decides which match wins, not the order of the
                // account query's result.
                for (Object rawContactId : rawContactIds) {
                    if (inAccount.contains(((Number) rawContactId).longValue())) {
                        return ((Number) rawContactId).longValue();
                    }
                }
            }
        }
        // Precondition: rawContactIds is not empty. This is also the fallback when there is no
        // default account or none of the ids lie in it.
        return ((Number) rawContactIds.get(0)).longValue();
    }

    // Deletes the photo rows of the contact's raw contacts.
    public static void deletePhotos(ContentResolver resolver, long contactId, List rawContactIds) {
        List<String> args = new ArrayList<>();
        for (Object rawContactId : rawContactIds) {
            args.add(String.valueOf(rawContactId));
        }
        // The mimetype must stay the last argument, since it binds the final placeholder,
        // "mimetype = ?".
        args.add("vnd.android.cursor.item/photo");
        resolver.delete(ContactsContract.Data.CONTENT_URI, "raw_contact_id IN ("
                + ListUtils.joinToString(rawContactIds, ",", null, null, new BatchLambda(1), 30) + ") AND mimetype = ?",
                args.toArray(new String[0]));
    }

    // The raw contact _ids of a contact, only those in the account when one is given.
    public static List<Long> rawContactIds(ContentResolver resolver, AccountKey account, String contactId) {
        if (account != null) {
            return rawContactIdsInAccount(resolver, account, contactId);
        }
        ArrayList<Long> rawIds = new ArrayList<>();
        Cursor cursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { "_id" }, "contact_id = ?",
                new String[] { contactId }, null);
        // A null cursor gives an empty list, the same as no rows.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    rawIds.add(cursor.getLong(0));
                }
            } catch (Throwable e) {
                // Closes the cursor while keeping the original exception, which is then rethrown.
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
        }
        return rawIds;
    }

    // A Boolean call argument, or the default when it is absent.
    public static boolean booleanArgument(m_2 call, String key, boolean defaultValue) {
        Boolean value = (Boolean) call.C(key);
        // An absent key and an explicit null both give the default.
        return value != null ? value.booleanValue() : defaultValue;
    }
}
