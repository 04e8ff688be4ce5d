package com.bumptech.glide;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import accounts.AccountKey;
import app.contacts2.ContactAccountQuery;
import app.contacts2.RawContactIdQuery;
import collections.EmptyLists;

// Contacts helpers: raw contacts and accounts per contact.
public final class d_2 {
    private d_2() {
    }

    // The accounts of one contact's raw contacts.
    public static List<AccountKey> K(ContentResolver resolver, String contactId) {
        List<AccountKey> accounts = L(resolver, c_2.y(contactId)).get(contactId);
        return accounts != null ? accounts : EmptyLists.LIST;
    }

    // Contact id to the accounts of its raw contacts, for one batch of ids; contacts without an
    // account are left out.
    public static Map<String, List<AccountKey>> L(ContentResolver resolver, List batchIds) {
        LinkedHashMap accountsByContact = new LinkedHashMap();
        if (!batchIds.isEmpty()) {
            new ContactAccountQuery(resolver, accountsByContact, 0).invoke(batchIds);
        }
        Map<String, List<AccountKey>> result = new LinkedHashMap<>();
        for (Object item : accountsByContact.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            result.put((String) entry.getKey(), new ArrayList<>((Set<AccountKey>) entry.getValue()));
        }
        return result;
    }

    // The raw contact _ids of a contact in one account.
    public static List<Long> U(ContentResolver resolver, AccountKey account, String contactId) {
        ArrayList<Long> rawIds = new ArrayList<>();
        new RawContactIdQuery(account, resolver, rawIds, 1).invoke(c_2.y(contactId));
        return rawIds;
    }
}
