/*
 * Completes one batch of contacts that already have entries in a shared map: optionally fills
 * their data rows, attaches per-contact account lists, adds identifiers when asked, and converts
 * each entry to ContactData. The constructor chosen fixes the mode and the shape of the output.
 * Mode 0 scopes the fetch by an AccountKey and appends results to a list in batch order. Mode 1
 * expands a contact-to-raw-id map into raw ids for the fetch and writes results to a map keyed by
 * contact id. Both modes run the same steps in the same order, because the conversion reads what
 * the earlier steps stored on each entry.
 */
package app.contacts2;

import android.content.ContentResolver;

import com.bumptech.glide.ContactAccounts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import accounts.AccountKey;
import builder.ContactEntry;
import builders.ContactProjection;
import builders.IdSet;
import kotlin.jvm.internal.Intrinsics;
import collections.EmptyLists;
import kotlin.collections.CollectionsKt;
import contact.ContactData;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ContactBatchLoader implements Function1<Object, Object> {
    public final int mode;
    public final ContactProjection mimeTypes;
    /**
     * When true, the data-row fetch is skipped and entries are converted with whatever they
     * already hold.
     */
    public final boolean skipIdLookup;
    public final ContentResolver resolver;
    /**
     * An AccountKey in mode 0, and a Map from contact id to a raw contact id list in mode 1.
     */
    public final Object source;
    public final Set properties;
    public final List rawContactIds;
    /**
     * Maps contact id to ContactEntry and is shared with the caller; contacts missing from it are
     * ignored in every step.
     */
    public final LinkedHashMap contactsById;
    /**
     * An ArrayList of ContactData in mode 0, and a LinkedHashMap from contact id to ContactData in
     * mode 1.
     */
    public final Object results;

    public ContactBatchLoader(ContactProjection contactProjection, boolean z, ContentResolver contentResolver, AccountKey accountKey, Set set, IdSet idSet, LinkedHashMap linkedHashMap, ArrayList resultList) {
        this.mode = 0;
        this.mimeTypes = contactProjection;
        this.skipIdLookup = z;
        this.resolver = contentResolver;
        this.source = accountKey;
        this.properties = set;
        this.rawContactIds = idSet;
        this.contactsById = linkedHashMap;
        this.results = resultList;
    }

    public ContactBatchLoader(ContactProjection contactProjection, boolean z, ContentResolver contentResolver, Set set, IdSet idSet, LinkedHashMap linkedHashMap, Map map, LinkedHashMap resultMap) {
        this.mode = 1;
        this.mimeTypes = contactProjection;
        this.skipIdLookup = z;
        this.resolver = contentResolver;
        this.properties = set;
        this.rawContactIds = idSet;
        this.contactsById = linkedHashMap;
        this.source = map;
        this.results = resultMap;
    }

    @Override
    public final Object invoke(Object obj) {
        ContactData contactData;
        Unit done = Unit.INSTANCE;
        EmptyLists emptyList = EmptyLists.LIST;
        Object resultsObject = this.results;
        Object sourceObject = this.source;
        boolean skip = this.skipIdLookup;
        switch (this.mode) {
            case 0: {
                AccountKey accountKey = (AccountKey) sourceObject;
                ArrayList resultList = (ArrayList) resultsObject;
                List batchIds = (List) obj;
                ExecutorService executorService = ContactQueries.executor;
                Intrinsics.checkNotNullParameter(batchIds, "batchIds");
                ContactProjection mimeTypes = this.mimeTypes;
                // An empty MIME-type set means no data rows were requested, so the parallel fetch
                // is skipped, just as when skipIdLookup is set.
                boolean b = mimeTypes.backing.isEmpty();
                ContentResolver contentResolver = this.resolver;
                Set properties = this.properties;
                LinkedHashMap contactsMap = this.contactsById;
                if (!b && !skip) {
                    // Fills data rows into the entries of contactsMap for this batch, scoped by
                    // the account rather than by raw ids.
                    ContactQueries.fetchDataInParallel(contentResolver, null, batchIds, null, accountKey, properties, rawContactIds, mimeTypes, contactsMap);
                }
                // One call covers the whole batch; its per-contact lists become each entry's
                // extras.
                Map contactIdToRawIds = ContactAccounts.accountsByContact(contentResolver, batchIds);
                Iterator idIterator = batchIds.iterator();
                while (idIterator.hasNext()) {
                    String contactId = (String) idIterator.next();
                    ContactEntry contactEntry = (ContactEntry) contactsMap.get(contactId);
                    if (contactEntry != null) {
                        // Contacts without an account get an empty list rather than null.
                        List rawIds = (List) contactIdToRawIds.get(contactId);
                        if (rawIds == null) {
                            rawIds = emptyList;
                        }
                        contactEntry.extras = rawIds;
                    }
                }
                // Identifiers are added after the accounts are set and before toContactData runs, so
                // the conversion can see them.
                if (properties.contains("identifiers")) {
                    ContactQueries.addRawContactAccounts(contentResolver, batchIds, contactsMap);
                }
                ArrayList contacts = new ArrayList();
                Iterator contactIterator = batchIds.iterator();
                while (contactIterator.hasNext()) {
                    String contactId = (String) contactIterator.next();
                    ContactEntry entry = (ContactEntry) contactsMap.get(contactId);
                    // Conversion runs last so it sees the data rows, extras and identifiers set
                    // above; a missing entry or a null conversion leaves the contact out, so
                    // resultList can grow by fewer items than the batch holds.
                    if (entry != null) {
                        contactData = entry.toContactData(properties, contentResolver);
                    } else {
                        contactData = null;
                    }

                    if (contactData != null) {
                        contacts.add(contactData);
                    }
                }
                // Appended in one call after the whole batch is converted, so a failure partway
                // through the batch adds nothing for this batch.
                resultList.addAll(contacts);
                return done;
            }
            default: {
                Map resultMap = (LinkedHashMap) resultsObject;
                List batchIds = (List) obj;
                ExecutorService executorService = ContactQueries.executor;
                Intrinsics.checkNotNullParameter(batchIds, "batchIds");
                // Flattens the raw ids of every contact in the batch, in batch order; for example,
                // batch ["1","2"] with source {"1": [10, 11]} gives [10, 11], since contact 2
                // contributes nothing.
                ArrayList rawContactIds = new ArrayList();
                Iterator idIterator = batchIds.iterator();
                while (idIterator.hasNext()) {
                    String contactId = (String) idIterator.next();
                    List rawIds = (List) ((Map) sourceObject).get(contactId);
                    if (rawIds == null) {
                        rawIds = emptyList;
                    }
                    CollectionsKt.addAll(rawContactIds, rawIds);
                }
                ContactProjection mimeTypes = this.mimeTypes;
                boolean b = mimeTypes.backing.isEmpty();
                ContentResolver contentResolver = this.resolver;
                Set properties = this.properties;
                LinkedHashMap contactsMap = this.contactsById;
                if (!b && !skip) {
                    // Here the fetch is scoped by the raw id list instead of an account.
                    ContactQueries.fetchDataInParallel(contentResolver, null, batchIds, rawContactIds, null, properties, this.rawContactIds, mimeTypes, contactsMap);
                }
                // Same account and identifier steps as mode 0, in the same order, so that
                // toContactData sees their results.
                Map contactIdToRawIds = ContactAccounts.accountsByContact(contentResolver, batchIds);
                Iterator entryIterator = batchIds.iterator();
                while (entryIterator.hasNext()) {
                    String contactId = (String) entryIterator.next();
                    ContactEntry entry = (ContactEntry) contactsMap.get(contactId);
                    if (entry != null) {
                        List contactRawIds = (List) contactIdToRawIds.get(contactId);
                        if (contactRawIds == null) {
                            contactRawIds = emptyList;
                        }
                        entry.extras = contactRawIds;
                    }
                }
                if (properties.contains("identifiers")) {
                    ContactQueries.addRawContactAccounts(contentResolver, batchIds, contactsMap);
                }
                entryIterator = batchIds.iterator();
                while (entryIterator.hasNext()) {
                    String contactId = (String) entryIterator.next();
                    ContactEntry entry = (ContactEntry) contactsMap.get(contactId);
                    if (entry != null) {
                        // Every contact with an entry gets a key in resultMap holding whatever
                        // toContactData returns, whereas mode 0 drops null results.
                        resultMap.put(contactId, entry.toContactData(properties, contentResolver));
                    }
                }
                return done;
            }
        }
    }
}
