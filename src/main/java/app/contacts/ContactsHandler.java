package app.contacts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.BlockedNumberContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import accounts.AccountKey;

import app.contacts2.ContactAccountQuery;
import app.contacts2.ContactBatchLoader;
import app.contacts2.ContactProjections;
import app.contacts2.ContactQueries;
import app.contacts2.PropertyLabelMapper;

import builders.ContactProjection;
import builders.IdSet;

import channel.MethodResult;
import kotlin.jvm.internal.Intrinsics;

import collections.ArrayUtils;
import collections.EmptyLists;
import collections.ListUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import contact.ContactData;
import contact.ContactMetadata;

import cursors.ColumnReader;

import core.PluginHandler;

import builder.ContactEntry;

import fields.PhoneEntry;
import fields.PhotoData;

import grouplookup.GroupLookup;

import groups.GroupSummary;

import labels.PhoneLabel;

import lambdas.BatchLambda;
import lambdas.RawContactLambda;

import app.util.PluginUtils;

import parsing.RowParser;

import refs.FlagHolder;
import refs.ListHolder;

import kotlin.text.StringsKt;

import kotlin.Pair;

import kotlin.io.CloseableKt;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Handles the contacts, groups, ringtone and blocked-number method calls.
 *
 * The action chosen at construction selects which call this handler serves.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContactsHandler extends PluginHandler {

    public final int action;

    // Constructor: Initializes the handler with the context, executor, and action.
    public ContactsHandler(Context context, ExecutorService callbackExecutor, int action) {
        super(context, callbackExecutor);
        this.action = action;
    }

    /**
     * Helper function to flush operations batch.
     */
    public static final void flushBatch(
        ListHolder operations,
        FlagHolder hasError,
        ContentResolver resolver,
        ContactsHandler contactsHandler,
        MethodResult result
    ) {
        // Runs only while operations are pending and no earlier step has failed, so a failure in
        // one flush stops every later flush for the same call.
        if (!((List) operations.values).isEmpty() && !hasError.flag) {
            try {
                List pending = (List) operations.values;
                if (!pending.isEmpty()) {
                    // Operations are applied in chunks of 200. With 450 pending operations, three
                    // applyBatch calls are made, holding 200, 200 and 50 operations.
                    List<List<ContentProviderOperation>> batches = ListUtils.chunked(pending, 200);
                    for (List<ContentProviderOperation> batch : batches) {
                        resolver.applyBatch("com.android.contacts", new ArrayList<>(batch));
                    }
                }
            } catch (Exception e) {
                // A failure is reported through result and recorded in hasError instead of being
                // thrown, so the caller has to check hasError after every flush and stop sending
                // results.
                contactsHandler.error(result, "Failed to apply batch: " + e.getMessage());
                hasError.flag = true;
            }
            // The pending list is replaced even after a failure, so operations that were already
            // handed to the resolver are never applied a second time.
            operations.values = new ArrayList<>();
        }
    }

    /**
     * Applies the pending insert operations, resolves the created raw contacts to their contact IDs,
     * applies the follow-up operations and photos and appends the contact IDs to rawContactIdsList.
     */
    public static final void applyContactOperations(
        ListHolder operations, FlagHolder hasError,
        ContentResolver resolver, ListHolder rawContactIndices,
        ContactsHandler contactsHandler, MethodResult result,
        ListHolder contacts, ListHolder callbackImagesMap,
        ArrayList rawContactIdsList
    ) throws OperationApplicationException, RemoteException, IOException {
        // Nothing happens when there is nothing pending or an error has already been reported. In
        // that case rawContactIdsList receives no IDs from this call.
        if (((List) operations.values).isEmpty() || hasError.flag) return;

        // Apply batch and get results
        List pending = (List) operations.values;
        List results;
        if (pending.isEmpty()) {
            results = EmptyLists.LIST;
        } else {
            ArrayList applied = new ArrayList<>();
            results = applied;
            // Results from all chunks are appended in order, so an index stored in
            // rawContactIndices keeps pointing at the same operation in the combined list. For
            // example, index 250 lands in the second chunk at position 50.
            List<List<ContentProviderOperation>> batches = ListUtils.chunked(pending, 200);
            for (List<ContentProviderOperation> batch : batches) {
                ContentProviderResult[] batchResults = resolver.applyBatch("com.android.contacts", new ArrayList<>(batch));
                CollectionsKt.addAll(applied, ArrayUtils.asList(batchResults));
            }
        }

        // Map indices to rawContactIds
        Iterable indices = (Iterable) rawContactIndices.values;
        ArrayList rawContactIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        for (Number index : (Iterable<Number>) indices) {
            // Each stored index must be the position of a raw-contact insert within the pending
            // operations. The URI of that result is the only place the new raw contact ID can be
            // read from.
            Uri uri = ((ContentProviderResult) results.get(index.intValue())).uri;
            rawContactIds.add(Long.valueOf(ContentUris.parseId(uri)));
        }

        // Map rawContactIds to contactIds
        Map rawContactToContactId;
        if (rawContactIds.isEmpty()) {
            rawContactToContactId = MapsKt.emptyMap();
        } else {
            // The IN clause uses one placeholder for each raw contact ID, and the IDs themselves
            // are passed as selectionArgs, so the count of placeholders and the count of arguments
            // always match.
            String selection = "_id IN ("
                    + ListUtils.joinToString(rawContactIds, ",", null, null, new BatchLambda(1), 30) + ")";
            ArrayList selectionArgs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawContactIds, 10));
            for (Object rawContactId : rawContactIds) {
                selectionArgs.add(String.valueOf(((Number) rawContactId).longValue()));
            }
            Cursor cursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[] { "_id", "contact_id" }, selection,
                    (String[]) selectionArgs.toArray(new String[0]), null);
            rawContactToContactId = null;
            if (cursor != null) {
                try {
                    List pairs = EmptyLists.LIST;
                    if (cursor.moveToFirst()) {
                        // A row that has a null _id or a null contact_id adds a null pair.
                        // filterNotNull drops these rows before the map is built.
                        IdSet rows = com.bumptech.glide.SharedHelpers.createListBuilder();
                        do {
                            Long rawContactId = ColumnReader.getLong(cursor, "_id");
                            Pair pair = null;
                            if (rawContactId != null) {
                                Long contactId = ColumnReader.getLong(cursor, "contact_id");
                                if (contactId != null) {
                                    pair = new Pair(rawContactId, contactId);
                                }
                            }
                            rows.add(pair);
                        } while (cursor.moveToNext());
                        pairs = com.bumptech.glide.SharedHelpers.build(rows);
                    }
                    rawContactToContactId = MapsKt.toMap(ListUtils.filterNotNull(pairs));
                } catch (Throwable e) {
                    // The cursor is closed with the pending exception attached, and the original
                    // exception is rethrown.
                    CloseableKt.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
            }
            if (rawContactToContactId == null) {
                rawContactToContactId = MapsKt.emptyMap();
            }
        }

        // Verify all were found
        if (!rawContactIds.isEmpty()) {
            for (Object rawContactId : rawContactIds) {
                if (!rawContactToContactId.containsKey(((Number) rawContactId).longValue())) {
                    int failed = 0;
                    for (Object id : rawContactIds) {
                        if (!rawContactToContactId.containsKey(((Number) id).longValue())) {
                            failed++;
                        }
                    }
                    contactsHandler.error(result, "Failed to get contact IDs for " + failed + " raw contact(s)");
                    hasError.flag = true;
                    return;
                }
            }
        }

        // Operations that need the contact ID of each created contact
        ArrayList contactsWithRawIds = ListUtils.zip((Iterable) contacts.values, rawContactIds);
        List<ContentProviderOperation> contactOperations = new ArrayList<>();
        for (Object item : contactsWithRawIds) {
            Pair pair = (Pair) item;
            ContactData contactData = (ContactData) pair.getFirst();
            Object contactId = rawContactToContactId.get(((Number) pair.getSecond()).longValue());
            // The operation that needs the final contact ID can only be built after the inserts
            // have been applied. When a contact needs no such operation, contactOperation returns
            // null and the contact is skipped.
            ContentProviderOperation operation = PluginUtils.contactOperation(((Number) contactId).longValue(), contactData);
            if (operation != null) {
                contactOperations.add(operation);
            }
        }
        if (!contactOperations.isEmpty()) {
            List<List<ContentProviderOperation>> batches = ListUtils.chunked(contactOperations, 200);
            for (List<ContentProviderOperation> batch : batches) {
                resolver.applyBatch("com.android.contacts", new ArrayList<>(batch));
            }
        }

        // Set all images after creations (batch process)
        for (Pair p : (Iterable<Pair>) callbackImagesMap.values) {
            int index = ((Number) p.getFirst()).intValue();
            byte[] photoData = (byte[]) p.getSecond();
            long rawContactId = ((Number) rawContactIds.get(index)).longValue();
            Uri uri = Uri.withAppendedPath(
                ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId),
                "display_photo"
            );
            AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "rw");
            if (afd != null) {
                try {
                    FileOutputStream outputStream = afd.createOutputStream();
                    try {
                        outputStream.write(photoData);
                    } catch (Throwable e) {
                        // The stream is closed with the pending exception attached, and the
                        // exception is rethrown, so a failed write propagates out of the method.
                        CloseableKt.closeFinally(outputStream, e);
                        throw e;
                    }
                    outputStream.close();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(afd, e);
                    throw e;
                }
                afd.close();
            }
        }

        // Store the contact IDs of the created raw contacts in rawContactIdsList
        ArrayList contactIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawContactIds, 10));
        for (Object rid : rawContactIds) {
            Object contactId = rawContactToContactId.get(((Number) rid).longValue());
            contactIds.add(String.valueOf(((Number) contactId).longValue()));
        }
        // The IDs are appended, not assigned, so the caller's list collects contact IDs from every
        // flush of a multi-batch create, in input order.
        rawContactIdsList.addAll(contactIds);

        // All four holders are reset together so that indices in the next batch start again from
        // zero, matching a fresh list of operations.
        operations.values = new ArrayList<>();
        rawContactIndices.values = new ArrayList<>();
        callbackImagesMap.values = new ArrayList<>();
        contacts.values = new ArrayList<>();
    }

    // Handles a single-contact read. Properties default to an empty set, and an account filter is
    // used only when both name and type are non-empty.
    private final void getContact(
        io.flutter.plugin.platform.m_2 call,
        MethodResult result
    ) {
        String id = (String) call.C("id");
        List propertiesList = (List) call.C("properties");

        // Convert properties list to Set<String>, empty if null
        List<String> propertiesStringList = null;
        if (propertiesList != null) {
            propertiesStringList = new ArrayList<>();
            for (Object obj : propertiesList) {
                // Entries that are not strings are dropped without any error.
                String str = obj instanceof String ? (String) obj : null;
                if (str != null) {
                    propertiesStringList.add(str);
                }
            }
        }
        Set properties = propertiesStringList != null
            ? ListUtils.toSet(propertiesStringList)
            : SetsKt.emptySet();

        // Parse optional account filter
        Map accountMap = (Map) call.C("account");
        Object nameValue = accountMap != null ? accountMap.get("name") : null;
        String accountName = nameValue instanceof String ? (String) nameValue : null;
        Object typeValue = accountMap != null ? accountMap.get("type") : null;
        String accountType = typeValue instanceof String ? (String) typeValue : null;

        // When either name or type is missing or empty, no account filter is applied.
        AccountKey account = accountName != null && accountName.length() != 0 && accountType != null && accountType.length() != 0
            ? new AccountKey(accountType, accountName)
            : null;

        // Parse optional rawContactIds
        List rawContactIdsList = (List) call.C("rawContactIds");
        List<Long> rawContactIds = null;
        if (rawContactIdsList != null) {
            rawContactIds = new ArrayList<>();
            for (Object obj : rawContactIdsList) {
                // The channel sends ids that fit in 32 bits as Integer, so any number is kept as a
                // Long.
                Long value = obj instanceof Number ? ((Number) obj).longValue() : null;
                if (value != null) {
                    rawContactIds.add(value);
                }
            }
        }

        // Parse optional lookup parameter
        Boolean lookupBool = (Boolean) call.C("lookup");
        boolean lookup = lookupBool != null ? lookupBool.booleanValue() : false;

        ContentResolver resolver = context.getContentResolver();
        ContactData contact = ContactQueries.getContact(resolver, id, properties, account, rawContactIds, lookup);
        if (contact != null) {
            success(result, contact.toMap());
            return;
        }
        // A null lookup result is reported as an error rather than as a null success.
        error(result, "Contact with ID " + id + " not found");
    }

    // Updates several contacts at once. Every contact must carry metadata, and all of them must
    // share the same non-empty set of properties, because one projection is used to load the
    // existing data for all of them.
    private final void updateContacts(
        io.flutter.plugin.platform.m_2 call,
        MethodResult result
    ) throws OperationApplicationException, RemoteException, IOException {
        List contactsList = (List) call.C("contacts");
        ContentResolver resolver = context.getContentResolver();
        ArrayList contacts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contactsList, 10));
        for (Map contactMap : (Iterable<Map>) contactsList) {
            contacts.add(PluginUtils.fromMap(contactMap));
        }

        // Validate all contacts have valid IDs and same properties in metadata
        List<String> contactIds = new ArrayList<>();
        for (Object item : contacts) {
            String contactId = ((ContactData) item).id;
            // Contacts without an ID are left out here. The loop further down reports them as an
            // error.
            if (contactId != null) {
                contactIds.add(contactId);
            }
        }

        // Only an empty list succeeds without doing anything. Contacts without an ID are reported
        // by the loop below.
        if (contacts.isEmpty()) {
            success(result, null);
            return;
        }

        // Get properties from metadata of first contact and validate all contacts have the same properties
        Set properties;
        if (contacts.isEmpty()) {
            properties = SetsKt.emptySet();
        } else {
            ContactData firstContact = (ContactData) ListUtils.first(contacts);
            ContactMetadata metadata = firstContact.metadata;
            if (metadata == null) {
                throw new IllegalStateException("Contact must have metadata. Contact must be fetched using getContact() or getAllContacts() before updating.");
            }
            properties = metadata.properties;
            if (properties.isEmpty()) {
                throw new IllegalStateException("Contact metadata contains no properties. Contact must be fetched with at least one property before updating.");
            }
            for (int index = 1; index < contacts.size(); index++) {
                ContactData contact = (ContactData) contacts.get(index);
                ContactMetadata contactMetadata = contact.metadata;
                if (contactMetadata == null) {
                    throw new IllegalStateException("Contact must have metadata. Contact must be fetched using getContact() or getAllContacts() before updating.");
                }
                Set contactProperties = contactMetadata.properties;
                if (contactProperties.isEmpty()) {
                    throw new IllegalStateException("Contact metadata contains no properties. Contact must be fetched with at least one property before updating.");
                }
                // Properties are compared as sets, so the order in which each contact was fetched
                // does not matter. Only the contents have to match.
                if (!contactProperties.equals(properties)) {
                    throw new IllegalStateException("All contacts must have the same set of properties in metadata. All contacts must be fetched with the same properties parameter.");
                }
            }
        }

        // Look up the raw contact IDs of all contacts in batches of 900
        Map rawContactIdsByContact;
        if (contactIds.isEmpty()) {
            rawContactIdsByContact = MapsKt.emptyMap();
        } else {
            // Every ID is seeded with an empty list, so an ID the loader does not fill stays
            // present but empty. The check below therefore has to test for emptiness, not only for
            // presence.
            LinkedHashMap idsByContact = new LinkedHashMap<>();
            for (String contactId : contactIds) {
                idsByContact.put(contactId, new ArrayList<>());
            }
            ContactAccountQuery loader = new ContactAccountQuery(resolver, idsByContact, 1);
            if (!contactIds.isEmpty()) {
                // Contact IDs are queried in chunks of 900. For example, 2000 IDs produce three
                // queries of 900, 900 and 200.
                List batches = ListUtils.chunked(contactIds, 900);
                for (Object batch : batches) {
                    loader.invoke(batch);
                }
            }
            rawContactIdsByContact = idsByContact;
        }

        List<String> missingIds = new ArrayList<>();
        for (String contactId : contactIds) {
            if (!rawContactIdsByContact.containsKey(contactId) || ((List) rawContactIdsByContact.get(contactId)).isEmpty()) {
                missingIds.add(contactId);
            }
        }
        if (!missingIds.isEmpty()) {
            // Before any write happens, every missing ID is reported together in one error.
            error(result, "No raw contacts found for contact(s): " + ListUtils.joinToString(missingIds, ", ", null, null, null, 62));
            return;
        }

        // Fetch all contacts in batched queries
        Map existingContactsMap;
        if (!contactIds.isEmpty()) {
            LinkedHashMap foundContacts = new LinkedHashMap<>();
            existingContactsMap = foundContacts;
            ContactProjection projection = ContactProjections.mimeTypes(properties);
            boolean usePhotoThumb = ContactQueries.isPhotoOnly(projection);
            IdSet dataTypes = ContactProjections.dataColumns(properties);
            LinkedHashMap contactRows = ContactQueries.queryContactsById(resolver, contactIds, properties, usePhotoThumb);
            // When no contact rows come back, the map is left empty, so every ID is then reported
            // as not found below.
            if (!contactRows.isEmpty()) {
                ContactBatchLoader loader = new ContactBatchLoader(projection, usePhotoThumb, resolver, properties,
                        dataTypes, contactRows, rawContactIdsByContact, foundContacts);
                if (!contactIds.isEmpty()) {
                    List batches = ListUtils.chunked(contactIds, 900);
                    for (Object batch : batches) {
                        loader.invoke(batch);
                    }
                }
            } else {
                existingContactsMap = MapsKt.emptyMap();
            }
        } else {
            existingContactsMap = MapsKt.emptyMap();
        }

        // Verify all contacts exist
        List<String> missingIds2 = new ArrayList<>();
        for (String contactId : contactIds) {
            if (!existingContactsMap.containsKey(contactId)) {
                missingIds2.add(contactId);
            }
        }
        if (!missingIds2.isEmpty()) {
            error(result, "Contact(s) not found: " + ListUtils.joinToString(missingIds2, ", ", null, null, null, 62));
            return;
        }

        // Accumulate all operations, flushing before a batch would exceed 200
        ListHolder operations = new ListHolder();
        operations.values = new ArrayList<>();
        // Photos to write: rawContactId -> byte[] (photo data)
        List<Pair> callbackImagesMap = new ArrayList<>();
        // Contacts whose existing photo must be deleted: contactId -> rawContactIds
        List<Pair> rawContactIdsForPhotos = new ArrayList<>();
        FlagHolder hasError = new FlagHolder();
        // The default account is resolved once and shared by every contact in the loop.
        AccountKey accountKey = com.bumptech.glide.ContactAccounts.defaultAccount(resolver);

        // Process each contact with grouped operations
        for (Object item : contacts) {
            ContactData contact = (ContactData) item;
            // Stops the loop once a flush has failed, because the error has already been sent
            // through result.
            if (hasError.flag) return;

            String contactId = contact.id;
            if (contactId == null) {
                error(result, "Contact ID is required for update");
                hasError.flag = true;
                return;
            }

            // Use cached raw contact IDs
            List rawContactIds = (List) rawContactIdsByContact.get(contactId);
            ContactData metadataContact = (ContactData) existingContactsMap.get(contactId);
            // Picks the raw contact that receives the new data. Photos are written to this same
            // raw contact.
            long rawContactId = com.bumptech.glide.ContactAccounts.targetRawContactId(resolver, metadataContact, contactId, rawContactIds,
                    new RawContactLambda(0, accountKey));
            List contactOps = PluginUtils.buildUpdateOperations(resolver, metadataContact, contact, properties, rawContactId);

            // Check if adding these operations would exceed the limit
            if (!((List) operations.values).isEmpty()) {
                int projectedSize = ((List) operations.values).size() + contactOps.size();
                if (projectedSize > 200) {
                    // Flush current batch
                    flushBatch(operations, hasError, resolver,
                              this, result);
                    if (hasError.flag) return;
                }
            }

            ((List) operations.values).addAll(contactOps);

            // Extract photo from ContactData if available
            PhotoData photoInfo = contact.photo;
            byte[] photoBytes = null;
            // The full-size photo takes priority. The thumbnail is used only when no full-size
            // photo is present.
            if (photoInfo != null && photoInfo.fullSize != null) {
                photoBytes = photoInfo.fullSize;
            } else if (photoInfo != null) {
                photoBytes = photoInfo.thumbnail;
            }

            if (photoBytes != null) {
                callbackImagesMap.add(new Pair(rawContactId, photoBytes));
            } else {
                // Check if we need to delete an existing photo (if a photo was previously set but now null)
                PhotoData existingPhotoInfo = metadataContact.photo;
                boolean hadPhoto = (existingPhotoInfo != null && existingPhotoInfo.thumbnail != null) ||
                                  (existingPhotoInfo != null && existingPhotoInfo.fullSize != null);
                if (hadPhoto) {
                    // Long.parseLong throws for a contact ID that is not numeric.
                    rawContactIdsForPhotos.add(new Pair(Long.parseLong(contactId), rawContactIds));
                }
            }
        }

        // Apply all remaining operations
        flushBatch(operations, hasError, resolver,
                  this, result);
        if (hasError.flag) return;

        // Set all images after updates
        for (Pair entry : callbackImagesMap) {
            long firstRawContactId = ((Number) entry.getFirst()).longValue();
            byte[] photoData = (byte[]) entry.getSecond();
            Uri photoUri = Uri.withAppendedPath(
                ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, firstRawContactId),
                "display_photo"
            );
            AssetFileDescriptor afd = resolver.openAssetFileDescriptor(photoUri, "rw");
            if (afd != null) {
                try {
                    FileOutputStream outputStream = afd.createOutputStream();
                    try {
                        outputStream.write(photoData);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(outputStream, e);
                        throw e;
                    }
                    outputStream.close();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(afd, e);
                    throw e;
                }
                afd.close();
            }
        }

        // Delete photos for contacts that had photos but now have photo=null
        for (Pair entry : rawContactIdsForPhotos) {
            long contactIdLong = ((Number) entry.getFirst()).longValue();
            List rawContactIds = (List) entry.getSecond();
            com.bumptech.glide.ContactAccounts.deletePhotos(resolver, contactIdLong, rawContactIds);
        }

        success(result, null);
    }

    private final void updateContact(
        io.flutter.plugin.platform.m_2 call,
        MethodResult result
    ) throws OperationApplicationException, RemoteException, IOException {
        Map contactMap = (Map) call.C("contact");
        ContactData contact = PluginUtils.fromMap(contactMap);
        String contactId = contact.id;

        if (contactId == null) {
            error(result, "Contact ID is required for update");
            return;
        }

        // Get properties from metadata
        ContactMetadata metadata = contact.metadata;
        if (metadata == null) {
            throw new IllegalStateException("Contact must have metadata. Contact must be fetched using getContact() or getAllContacts() before updating.");
        }
        Set properties = metadata.properties;
        if (properties.isEmpty()) {
            throw new IllegalStateException("Contact metadata contains no properties. Contact must be fetched with at least one property before updating.");
        }
        ContentResolver resolver = context.getContentResolver();

        // Get raw contact IDs
        List rawContactIds = com.bumptech.glide.ContactAccounts.rawContactIds(resolver, null, contactId);
        if (rawContactIds.isEmpty()) {
            error(result, "No raw contacts found for contact: ".concat(contactId));
            return;
        }
        // The existing state is read with the same properties as the incoming contact, so
        // buildUpdateOperations only changes those properties.
        ContactData existingContact = ContactQueries.getContact(resolver, contactId, properties, null, rawContactIds, false);
        if (existingContact == null) {
            error(result, "Contact not found: ".concat(contactId));
            return;
        }
        long rawContactId = com.bumptech.glide.ContactAccounts.targetRawContactId(resolver, existingContact, contactId, rawContactIds,
                new RawContactLambda(1, resolver));

        // Build the update operations against the existing contact
        List operations = PluginUtils.buildUpdateOperations(resolver, existingContact, contact, properties, rawContactId);
        if (!operations.isEmpty()) {
            List<List<ContentProviderOperation>> batches = ListUtils.chunked(operations, 200);
            for (List<ContentProviderOperation> batch : batches) {
                resolver.applyBatch("com.android.contacts", new ArrayList<>(batch));
            }
        }

        // Set image after update (if provided)
        // Also handle photo deletion when photo is null
        PhotoData photoInfo = contact.photo;
        byte[] photoBytes = null;
        if (photoInfo != null && photoInfo.fullSize != null) {
            photoBytes = photoInfo.fullSize;
        } else if (photoInfo != null) {
            photoBytes = photoInfo.thumbnail;
        }

        if (photoBytes != null) {
            // Set the new photo
            Uri photoUri = Uri.withAppendedPath(
                ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId),
                "display_photo"
            );
            AssetFileDescriptor afd = resolver.openAssetFileDescriptor(photoUri, "rw");
            if (afd != null) {
                try {
                    FileOutputStream outputStream = afd.createOutputStream();
                    try {
                        outputStream.write(photoBytes);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(outputStream, e);
                        throw e;
                    }
                    outputStream.close();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(afd, e);
                    throw e;
                }
                afd.close();
            }
        } else {
            // Check if we need to delete an existing photo (if a photo was previously set but now null)
            PhotoData existingPhotoInfo = existingContact.photo;
            boolean hadPhoto = (existingPhotoInfo != null && existingPhotoInfo.thumbnail != null) ||
                              (existingPhotoInfo != null && existingPhotoInfo.fullSize != null);
            if (hadPhoto) {
                // Photo was previously set but is now null - delete it
                long contactIdLong = Long.parseLong(contactId);
                com.bumptech.glide.ContactAccounts.deletePhotos(resolver, contactIdLong, rawContactIds);
            }
        }

        success(result, null);
    }

    // Adds group membership rows to every raw contact of each contact that belongs to the group's
    // account. If any single contact has no matching raw contact, the whole call fails before
    // anything is written.
    private final void addContactsToGroup(
        io.flutter.plugin.platform.m_2 call,
        MethodResult result
    ) throws RemoteException, IOException {
        String groupId = (String) call.C("groupId");
        Iterable contactIdsList = (Iterable) call.C("contactIds");
        List<String> contactIds = new ArrayList<>();
        for (Object obj : contactIdsList) {
            String str = obj instanceof String ? (String) obj : null;
            if (str != null) {
                contactIds.add(str);
            }
        }

        ContentResolver resolver = context.getContentResolver();
        // An empty or non-string list of IDs succeeds without checking that the group exists.
        if (!contactIds.isEmpty()) {
            GroupSummary group = GroupLookup.getGroup(resolver, groupId, false);
            if (group == null) {
                throw new IllegalStateException("Group not found: ".concat(groupId));
            }
            AccountKey groupAccount = group.account;
            if (groupAccount == null) {
                throw new IllegalStateException("Group has no account: ".concat(groupId));
            }
            List<ContentProviderOperation> operations = new ArrayList<>();
            for (String contactId : contactIds) {
                // Get ALL raw contact IDs that match the group's account
                // This adds the group to all linked raw contacts of that account
                List rawContactIds = com.bumptech.glide.ContactAccounts.rawContactIds(resolver, groupAccount, contactId);

                if (rawContactIds.isEmpty()) {
                    throw new IllegalStateException(
                        "No raw contacts found for contact: " + contactId
                        + " matching group account: " + groupAccount.type + "/" + groupAccount.name);
                }
                for (Number rawContactId : (List<Number>) rawContactIds) {
                    // Create operation for each raw contact ID
                    ContentProviderOperation op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue("raw_contact_id", rawContactId.longValue())
                        .withValue("mimetype", "vnd.android.cursor.item/group_membership")
                        .withValue("data1", groupId)
                        .withYieldAllowed(true)
                        .build();
                    operations.add(op);
                }
            }
            try {
                if (!operations.isEmpty()) {
                    List<List<ContentProviderOperation>> batches = ListUtils.chunked(operations, 200);
                    for (List<ContentProviderOperation> batch : batches) {
                        resolver.applyBatch("com.android.contacts", new ArrayList<>(batch));
                    }
                }
            } catch (OperationApplicationException e) {
                // A batch failure is rethrown with the group context added. Chunks that were
                // applied before the failure stay applied.
                throw new IllegalStateException(Intrinsics.stringPlus("Failed to add contacts to group: ", e.getMessage()), e);
            }
        }

        success(result, null);
    }

    private final void createGroup(
        io.flutter.plugin.platform.m_2 call,
        MethodResult result
    ) {
        String name = (String) call.C("name");
        Map accountMap = (Map) call.C("account");
        Object nameValue = accountMap != null ? accountMap.get("name") : null;
        String accountName = nameValue instanceof String ? (String) nameValue : null;
        Object typeValue = accountMap != null ? accountMap.get("type") : null;
        String accountType = typeValue instanceof String ? (String) typeValue : null;

        AccountKey account = null;
        if (accountName != null && accountName.length() != 0 && accountType != null && accountType.length() != 0) {
            account = new AccountKey(accountType, accountName);
        }

        // Use the default account if none was given
        if (account == null) {
            ContentResolver resolver = context.getContentResolver();
            account = com.bumptech.glide.ContactAccounts.defaultAccount(resolver);
        }

        ContentValues values = new ContentValues();
        values.put(ContactsContract.Groups.TITLE, name);
        values.put(ContactsContract.Groups.GROUP_VISIBLE, 1);

        if (account != null) {
            values.put(ContactsContract.Groups.ACCOUNT_TYPE, account.type);
            values.put(ContactsContract.Groups.ACCOUNT_NAME, account.name);
        }

        Uri uri = context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, values);

        GroupSummary group = null;
        if (uri == null) {
            error(result, "Failed to create group");
        } else {
            // The last path segment of the insert URI is the new group's row ID.
            String groupId = uri.getLastPathSegment();
            if (groupId == null) {
                error(result, "Failed to get group ID");
            } else {
                // A newly created group is reported with a member count of zero.
                group = new GroupSummary(groupId, name, account, 0);
            }
        }

        // An error has already been sent whenever group is null, so nothing else is sent in that
        // case.
        if (group != null) {
            success(result, group.toMap());
        }
    }

    private final void getGroups(
        io.flutter.plugin.platform.m_2 call,
        MethodResult result
    ) throws IOException {
        List accountsList = (List) call.C("accounts");
        List<Map> accountMaps = null;
        if (accountsList != null) {
            List<Map> intermediate = new ArrayList<>();
            for (Object obj : accountsList) {
                Map map = obj instanceof Map ? (Map) obj : null;
                if (map != null) {
                    intermediate.add(map);
                }
            }
            accountMaps = intermediate;
        }
        List<AccountKey> accounts = null;
        if (accountMaps != null) {
            List<AccountKey> accountsList2 = new ArrayList<>();
            for (Map accountMap : accountMaps) {
                Object nameValue = accountMap != null ? accountMap.get("name") : null;
                String name = nameValue instanceof String ? (String) nameValue : null;
                Object typeValue = accountMap != null ? accountMap.get("type") : null;
                String type = typeValue instanceof String ? (String) typeValue : null;

                AccountKey accountKey = null;
                // An account entry is skipped unless it has both a non-empty name and a non-empty
                // type.
                if (name != null && name.length() != 0 && type != null && type.length() != 0) {
                    accountKey = new AccountKey(type, name);
                }
                if (accountKey != null) {
                    accountsList2.add(accountKey);
                }
            }
            accounts = accountsList2;
        }
        boolean withContactCount = com.bumptech.glide.ContactAccounts.booleanArgument(call, "withContactCount", false);
        ContentResolver resolver = context.getContentResolver();

        List<String> selection = new ArrayList<>();
        List<String> selectionArgs = new ArrayList<>();

        if (accounts != null && !accounts.isEmpty()) {
            List<String> clauses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accounts, 10));
            for (AccountKey account : accounts) {
                // One clause is added per account. The arguments are added afterwards as type,
                // then name, in the same order, to match the two placeholders in each clause.
                clauses.add("(" + ContactsContract.Groups.ACCOUNT_TYPE + " = ? AND " +
                           ContactsContract.Groups.ACCOUNT_NAME + " = ?)");
            }
            selection.add("(" + ListUtils.joinToString(clauses, " OR ", null, null, null, 62) + ")");
            for (AccountKey account : accounts) {
                selectionArgs.add(account.type);
                selectionArgs.add(account.name);
            }
        }

        // Exclude auto-added, favorites, deleted and hidden groups
        selection.add(ContactsContract.Groups.AUTO_ADD + " = 0");
        selection.add(ContactsContract.Groups.FAVORITES + " = 0");
        selection.add(ContactsContract.Groups.DELETED + " = 0");
        selection.add(ContactsContract.Groups.GROUP_VISIBLE + " = 1");

        String selectionStr = ListUtils.joinToString(selection, " AND ", null, null, null, 62);
        // When no account filter is used, selectionArgs is null because the selection then
        // contains no placeholders.
        String[] arrayOfSelectionArgs = selectionArgs.isEmpty() ? null : (String[]) selectionArgs.toArray(new String[0]);

        String[] projection = new String[] {
            ContactsContract.Groups._ID,
            ContactsContract.Groups.TITLE,
            ContactsContract.Groups.ACCOUNT_TYPE,
            ContactsContract.Groups.ACCOUNT_NAME
        };

        Cursor groupCursor = resolver.query(
            ContactsContract.Groups.CONTENT_URI,
            projection,
            selectionStr,
            arrayOfSelectionArgs,
            ContactsContract.Groups.TITLE
        );

        List groupsFound = null;
        if (groupCursor != null) {
            try {
                if (!groupCursor.moveToFirst()) {
                    groupsFound = EmptyLists.LIST;
                } else {
                    IdSet groupSet = com.bumptech.glide.SharedHelpers.createListBuilder();
                    do {
                        String id = ColumnReader.getString(groupCursor, ContactsContract.Groups._ID);
                        if (id == null) {
                            id = "";
                        }
                        String title = ColumnReader.getString(groupCursor, ContactsContract.Groups.TITLE);
                        if (title == null) {
                            title = "";
                        }
                        String atype = ColumnReader.getString(groupCursor, ContactsContract.Groups.ACCOUNT_TYPE);
                        String aname = ColumnReader.getString(groupCursor, ContactsContract.Groups.ACCOUNT_NAME);
                        AccountKey account = atype != null && aname != null
                            ? new AccountKey(atype, aname)
                            : null;
                        // Counting runs one extra query for each group, and only when
                        // withContactCount is set.
                        Integer count = withContactCount
                            ? Integer.valueOf(GroupLookup.countMembers(resolver, id))
                            : null;
                        groupSet.add(new GroupSummary(id, title, account, count));
                    } while (groupCursor.moveToNext());
                    groupsFound = com.bumptech.glide.SharedHelpers.build(groupSet);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(groupCursor, e);
                throw e;
            }
            groupCursor.close();
        }

        List groups = groupsFound != null ? groupsFound : EmptyLists.LIST;
        List groupsResult = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (GroupSummary group : (Iterable<GroupSummary>) groups) {
            groupsResult.add(group.toMap());
        }

        success(result, groupsResult);
    }

    private final void getContactGroups(
        io.flutter.plugin.platform.m_2 call,
        MethodResult result
    ) throws IOException {
        String contactId = (String) call.C("contactId");
        ContentResolver resolver = context.getContentResolver();

        String selection = "contact_id = ? AND mimetype = ?";
        String[] selectionArgs = new String[] { contactId, "vnd.android.cursor.item/group_membership" };
        // data1 holds the group row ID of a group membership.
        String[] projection = new String[] { "data1" }; // data1 holds the group row ID of a group membership

        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, null);

        List groupIdsList;
        if (cursor != null) {
            try {
                List groupIdsCollection;
                if (!cursor.moveToFirst()) {
                    groupIdsCollection = EmptyLists.LIST;
                } else {
                    IdSet ids = com.bumptech.glide.SharedHelpers.createListBuilder();
                    do {
                        String id = ColumnReader.getString(cursor, "data1");
                        if (id == null) {
                            id = "";
                        }
                        ids.add(id);
                    } while (cursor.moveToNext());
                    groupIdsCollection = com.bumptech.glide.SharedHelpers.build(ids);
                }
                List<String> intermediate = new ArrayList<>();
                for (Object value : groupIdsCollection) {
                    // Only add non-empty group IDs
                    if (((String) value).length() > 0) {
                        intermediate.add((String) value);
                    }
                }
                groupIdsList = intermediate;
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
        } else {
            groupIdsList = null;
        }

        List groupIds = groupIdsList != null ? groupIdsList : EmptyLists.LIST;

        List groups = EmptyLists.LIST;
        if (!groupIds.isEmpty()) {
            // Filter out auto-added, favorites, and deleted groups
            // Also check that group_visible = 1 to match getGroups() filtering
            String groupSelection = "_id IN (" + ListUtils.joinToString(groupIds, ",", null, null, new PropertyLabelMapper(8), 30) + ") AND " +
                     ContactsContract.Groups.AUTO_ADD + " = 0 AND " +
                     ContactsContract.Groups.FAVORITES + " = 0 AND " +
                     ContactsContract.Groups.DELETED + " = 0 AND " +
                     ContactsContract.Groups.GROUP_VISIBLE + " = 1";
            String[] groupProjection = new String[] {
                ContactsContract.Groups._ID,
                ContactsContract.Groups.TITLE,
                ContactsContract.Groups.ACCOUNT_TYPE,
                ContactsContract.Groups.ACCOUNT_NAME
            };

            Cursor groupCursor = resolver.query(
                ContactsContract.Groups.CONTENT_URI,
                groupProjection,
                groupSelection,
                (String[]) groupIds.toArray(new String[0]),
                ContactsContract.Groups.TITLE
            );

            List groupsSet = null;
            if (groupCursor != null) {
                try {
                    if (!groupCursor.moveToFirst()) {
                        groupsSet = EmptyLists.LIST;
                    } else {
                        IdSet groupSet = com.bumptech.glide.SharedHelpers.createListBuilder();
                        do {
                            String id = ColumnReader.getString(groupCursor, ContactsContract.Groups._ID);
                            if (id == null) {
                                id = "";
                            }
                            String title = ColumnReader.getString(groupCursor, ContactsContract.Groups.TITLE);
                            if (title == null) {
                                title = "";
                            }
                            String atype = ColumnReader.getString(groupCursor, ContactsContract.Groups.ACCOUNT_TYPE);
                            String aname = ColumnReader.getString(groupCursor, ContactsContract.Groups.ACCOUNT_NAME);
                            AccountKey account = atype != null && aname != null
                                ? new AccountKey(atype, aname)
                                : null;
                            groupSet.add(new GroupSummary(id, title, account, null));
                        } while (groupCursor.moveToNext());
                        groupsSet = com.bumptech.glide.SharedHelpers.build(groupSet);
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(groupCursor, e);
                    throw e;
                }
                groupCursor.close();
            }

            if (groupsSet != null) {
                groups = groupsSet;
            }
        }

        List result2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (Object group : groups) {
            result2.add(((GroupSummary) group).toMap());
        }

        success(result, result2);
    }

    @Override
    public final void handle(
        io.flutter.plugin.platform.m_2 call,
        MethodResult result
    ) throws OperationApplicationException, RemoteException, IOException {
        // The action fixed at construction selects the call that is served. The default branch
        // handles the single-group lookup.
        switch (action) {
            case 0: {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                handler.post(new ActivityLauncher(this, intent, result, 0));
                return;
            }
            case 1: {
                List propertiesList = (List) call.C("properties");
                List<String> propertyNames;
                if (propertiesList != null) {
                    propertyNames = new ArrayList<>();
                    for (Object item : propertiesList) {
                        String s = item instanceof String ? (String) item : null;
                        if (s != null) propertyNames.add(s);
                    }
                } else {
                    propertyNames = null;
                }
                Set props;
                if (propertyNames != null) {
                    props = ListUtils.toSet(propertyNames);
                } else {
                    // When no properties are given, the profile read falls back to the default
                    // properties. getContact falls back to an empty set instead.
                    props = ContactProjections.supportedProperties;
                }
                ContentResolver resolver = context.getContentResolver();
                // Read the device owner's profile contact
                Uri uri = ContactsContract.Profile.CONTENT_URI;
                ContactProjection projection = ContactProjections.mimeTypes(props);
                boolean usePhotoThumb = ContactQueries.isPhotoOnly(projection);
                IdSet dataTypes = ContactProjections.dataColumns(props);
                LinkedHashMap contactRows = new LinkedHashMap<>();
                Cursor cursor = resolver.query(uri, ContactProjections.buildProjection(props, usePhotoThumb), null, null, null);
                // Only the first profile row is read. profileId becomes null when there is no row
                // or no cursor, and the result is then null.
                String profileId = "";
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            String idValue = ColumnReader.getString(cursor, "_id");
                            if (idValue != null) {
                                profileId = idValue;
                            }
                            ContactEntry contact = (ContactEntry) contactRows.get(profileId);
                            if (contact == null) {
                                contact = new ContactEntry(profileId);
                                contactRows.put(profileId, contact);
                            }
                            RowParser.readContactFields(cursor, props, contact);
                            if (usePhotoThumb) {
                                ContactQueries.loadPhoto(contact, resolver, ColumnReader.getString(cursor, "photo_thumb_uri"));
                            }
                        } else {
                            profileId = null;
                        }
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    cursor.close();
                } else {
                    profileId = null;
                }
                ContactData contactData;
                if (profileId != null) {
                    // Data rows are loaded in a separate query only when data kinds were requested
                    // and the thumbnail path is not used.
                    if (!projection.backing.isEmpty() && !usePhotoThumb) {
                        ContactQueries.fetchDataInParallel(resolver, profileId, null, null, null, props, dataTypes, projection, contactRows);
                    }
                    ContactEntry contact = (ContactEntry) contactRows.get(profileId);
                    if (contact != null) {
                        contact.extras = com.bumptech.glide.ContactAccounts.accountsOf(resolver, profileId);
                        if (props.contains("identifiers")) {
                            ContactQueries.addRawContactAccounts(resolver, com.bumptech.glide.SharedHelpers.listOf(profileId), contactRows);
                        }
                        contactData = contact.toContactData(props, resolver);
                    } else {
                        contactData = null;
                    }
                } else {
                    contactData = null;
                }
                success(result, contactData != null ? contactData.toMap() : null);
                return;
            }
            case 2: {
                Account[] accounts = AccountManager.get(context).getAccounts();
                List<AccountKey> accountKeys = new ArrayList<>(accounts.length);
                for (Account account : accounts) {
                    accountKeys.add(new AccountKey(account.type, account.name));
                }
                List result2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accountKeys, 10));
                for (AccountKey account : accountKeys) {
                    result2.add(account.toMap());
                }
                success(result, result2);
                return;
            }
            case 3: {
                ContentResolver resolver = context.getContentResolver();
                AccountKey account = com.bumptech.glide.ContactAccounts.defaultAccount(resolver);
                success(result, account != null ? account.toMap() : null);
                return;
            }
            case 4:
                // The default-account settings screen is only opened on API 33 and above.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    error(result, "Only available on Android 13+ (API 33+)");
                } else {
                    Intent intent = new Intent("android.provider.action.SET_DEFAULT_ACCOUNT");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    handler.post(new ActivityLauncher(this, intent, result, 3));
                }
                return;
            case 5: {
                String typeString = (String) call.C("type");
                String normalizedType = typeString != null ? typeString.toLowerCase(Locale.ROOT) : null;
                int ringtoneType;
                if (normalizedType != null) {
                    // Matches the type string without regard to case. Any unknown or missing type
                    // selects every sound type.
                    switch (normalizedType.hashCode()) {
                        case -1236583518:
                            if (normalizedType.equals("ringtone")) {
                                ringtoneType = RingtoneManager.TYPE_RINGTONE;
                            } else {
                                ringtoneType = RingtoneManager.TYPE_ALL;
                            }
                            break;
                        case 92895825:
                            if (normalizedType.equals("alarm")) {
                                ringtoneType = RingtoneManager.TYPE_ALARM;
                            } else {
                                ringtoneType = RingtoneManager.TYPE_ALL;
                            }
                            break;
                        case 595233003:
                            if (normalizedType.equals("notification")) {
                                ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
                            } else {
                                ringtoneType = RingtoneManager.TYPE_ALL;
                            }
                            break;
                        default:
                            ringtoneType = RingtoneManager.TYPE_ALL;
                            break;
                    }
                } else {
                    ringtoneType = RingtoneManager.TYPE_ALL;
                }
                boolean withMetadata = com.bumptech.glide.ContactAccounts.booleanArgument(call, "withMetadata", false);
                RingtoneManager ringtoneManager = new RingtoneManager(context);
                ringtoneManager.setType(ringtoneType);
                List sounds = new ArrayList<>();
                Cursor cursor = ringtoneManager.getCursor();
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            // The cursor's URI column holds the collection; the row id appended
                            // gives the sound. Title and details are read only when withMetadata is set.
                            Uri u = ContentUris.withAppendedId(Uri.parse(cursor.getString(RingtoneManager.URI_COLUMN_INDEX)),
                                cursor.getLong(RingtoneManager.ID_COLUMN_INDEX));
                            String title = withMetadata ? cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX) : null;
                            String details = withMetadata ? PluginUtils.ringtoneDetails(context, u) : null;
                            sounds.add(PluginUtils.ringtoneToMap(context, u, title, details, withMetadata));
                        }
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    cursor.close();
                }
                success(result, sounds);
                return;
            }
            case 6: {
                String type = (String) call.C("type");
                // The type is required here. A null type throws when it is lowercased.
                String normalizedType = type.toLowerCase(Locale.ROOT);
                int ringtoneType;
                switch (normalizedType.hashCode()) {
                    case -1236583518:
                        if (normalizedType.equals("ringtone")) {
                            ringtoneType = RingtoneManager.TYPE_RINGTONE;
                        } else {
                            ringtoneType = RingtoneManager.TYPE_ALL;
                        }
                        break;
                    case 92895825:
                        if (normalizedType.equals("alarm")) {
                            ringtoneType = RingtoneManager.TYPE_ALARM;
                        } else {
                            ringtoneType = RingtoneManager.TYPE_ALL;
                        }
                        break;
                    case 595233003:
                        if (normalizedType.equals("notification")) {
                            ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
                        } else {
                            ringtoneType = RingtoneManager.TYPE_ALL;
                        }
                        break;
                    default:
                        ringtoneType = RingtoneManager.TYPE_ALL;
                        break;
                }
                Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(ringtoneType);
                success(result, defaultRingtoneUri != null ? defaultRingtoneUri.toString() : null);
                return;
            }
            case 7: {
                String urlString = (String) call.C("ringtoneUri");
                Uri uri = Uri.parse(urlString);
                // Metadata is included by default for a single ringtone, while the list call
                // leaves it out by default.
                boolean withMetadata = com.bumptech.glide.ContactAccounts.booleanArgument(call, "withMetadata", true);
                String title = null;
                String details = null;
                if (withMetadata) {
                    Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
                    title = ringtone != null ? ringtone.getTitle(context) : null;
                }
                if (withMetadata) {
                    details = PluginUtils.ringtoneDetails(context, uri);
                }
                success(result, PluginUtils.ringtoneToMap(context, uri, title, details, withMetadata));
                return;
            }
            case 8: {
                String type = (String) call.C("type");
                String normalizedType = type.toLowerCase(Locale.ROOT);
                int ringtoneType;
                switch (normalizedType.hashCode()) {
                    case -1236583518:
                        if (normalizedType.equals("ringtone")) {
                            ringtoneType = RingtoneManager.TYPE_RINGTONE;
                        } else {
                            ringtoneType = RingtoneManager.TYPE_ALL;
                        }
                        break;
                    case 92895825:
                        if (normalizedType.equals("alarm")) {
                            ringtoneType = RingtoneManager.TYPE_ALARM;
                        } else {
                            ringtoneType = RingtoneManager.TYPE_ALL;
                        }
                        break;
                    case 595233003:
                        if (normalizedType.equals("notification")) {
                            ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
                        } else {
                            ringtoneType = RingtoneManager.TYPE_ALL;
                        }
                        break;
                    default:
                        ringtoneType = RingtoneManager.TYPE_ALL;
                        break;
                }
                String ringtoneUri = (String) call.C("ringtoneUri");
                Uri uri = ringtoneUri != null ? Uri.parse(ringtoneUri) : null;
                // A null ringtoneUri is passed through as null for the chosen type.
                RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, uri);
                success(result, null);
                return;
            }
            case 9: {
                Iterable numbers = (Iterable) call.C("numbers");
                List<String> phoneNumbers = new ArrayList<>();
                for (Object item : numbers) {
                    String phoneNumber = item instanceof String ? (String) item : null;
                    if (phoneNumber != null) {
                        phoneNumbers.add(phoneNumber);
                    }
                }
                for (String phoneNumber : phoneNumbers) {
                    // Normalize to E.164 using the SIM country, or the network country as fallback
                    Object systemService = context.getSystemService(Context.TELEPHONY_SERVICE);
                    TelephonyManager telephonyManager = systemService instanceof TelephonyManager
                        ? (TelephonyManager) systemService
                        : null;
                    // A missing or empty SIM country falls back to the network country.
                    String countryIso = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
                    if (countryIso == null || countryIso.isEmpty()) {
                        countryIso = telephonyManager != null ? telephonyManager.getNetworkCountryIso() : null;
                    }
                    String e164Number;
                    if (countryIso != null) {
                        String countryCode = countryIso.toUpperCase(Locale.ROOT);
                        e164Number = PhoneNumberUtils.formatNumberToE164(phoneNumber, countryCode);
                    } else {
                        e164Number = null;
                    }
                    ContentValues values = new ContentValues();
                    values.put("original_number", phoneNumber);
                    // Only include E.164 format if we successfully normalized the number
                    // If normalization fails, we still add the blocked number with just the original format
                    if (e164Number != null) {
                        values.put("e164_number", e164Number);
                    }
                    context.getContentResolver()
                        .insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
                }
                success(result, null);
                return;
            }
            case 10: {
                ContentResolver resolver = context.getContentResolver();
                Uri uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;
                Cursor cursor = resolver.query(uri, new String[] { "original_number", "e164_number" }, null, null, null);
                List blockedNumbers;
                if (cursor != null) {
                    try {
                        List rows;
                        if (!cursor.moveToFirst()) {
                            rows = EmptyLists.LIST;
                        } else {
                            IdSet entries = com.bumptech.glide.SharedHelpers.createListBuilder();
                            do {
                                String originalNumber = ColumnReader.getString(cursor, "original_number");
                                String e164Number = ColumnReader.getString(cursor, "e164_number");
                                PhoneEntry entry;
                                // If both are null, skip this entry
                                if (originalNumber == null && e164Number == null) {
                                    entry = null;
                                } else {
                                    // Use non-null value for original number, fallback to e164
                                    String finalOriginal = originalNumber != null ? originalNumber : (e164Number != null ? e164Number : "");
                                    // When only an E.164 value exists, it is also used as the
                                    // original number.
                                    entry = new PhoneEntry(finalOriginal, e164Number, null, 28);
                                }
                                entries.add(entry);
                            } while (cursor.moveToNext());
                            rows = com.bumptech.glide.SharedHelpers.build(entries);
                        }
                        blockedNumbers = ListUtils.filterNotNull(rows);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    cursor.close();
                } else {
                    blockedNumbers = null;
                }
                List blockedNumbers2 = blockedNumbers != null ? blockedNumbers : EmptyLists.LIST;
                List result2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blockedNumbers2, 10));
                for (Object blockedNumber : blockedNumbers2) {
                    result2.add(((PhoneEntry) blockedNumber).toBlockedNumberMap());
                }
                success(result, result2);
                return;
            }
            case 11:
                try {
                    // A failing check is reported as false rather than as an error.
                    success(result, BlockedNumberContract.canCurrentUserBlockNumbers(context));
                } catch (Exception e) {
                    // Report false when the check fails
                    success(result, Boolean.FALSE);
                }
                return;
            case 12: {
                String number = (String) call.C("number");
                success(result, BlockedNumberContract.isBlocked(context, number));
                return;
            }
            case 13: {
                Intent intent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                handler.post(new ActivityLauncher(this, intent, result, 4));
                return;
            }
            case 14: {
                Iterable numbers = (Iterable) call.C("numbers");
                List<String> phoneNumbers = new ArrayList<>();
                for (Object item : numbers) {
                    String phoneNumber = item instanceof String ? (String) item : null;
                    if (phoneNumber != null) {
                        phoneNumbers.add(phoneNumber);
                    }
                }
                for (String phoneNumber : phoneNumbers) {
                    BlockedNumberContract.unblock(context, phoneNumber);
                }
                success(result, null);
                return;
            }
            case 15: {
                ContentResolver resolver = context.getContentResolver();
                // Read the contacts stored on the SIM card
                Uri simUri = Uri.parse("content://icc/adn");
                Cursor cursor = resolver.query(simUri, new String[] { "_id", "name", "number" }, null, null, null);
                List contacts;
                if (cursor != null) {
                    try {
                        List rows;
                        if (!cursor.moveToFirst()) {
                            rows = EmptyLists.LIST;
                        } else {
                            IdSet contactsSet = com.bumptech.glide.SharedHelpers.createListBuilder();
                            do {
                                String idStr = ColumnReader.getString(cursor, "_id");
                                ContactData contactData = null;
                                if (idStr != null) {
                                    String name = ColumnReader.getString(cursor, "name");
                                    if (name == null) {
                                        name = "";
                                    }
                                    String number = ColumnReader.getString(cursor, "number");
                                    if (number == null) {
                                        number = "";
                                    }
                                    // Only create contact if name or number exists
                                    if (name.length() != 0 || number.length() != 0) {
                                        String displayName = name.length() == 0
                                            ? number
                                            : name;
                                        String phone = number.length() > 0
                                            ? number
                                            : null;
                                        List phones;
                                        if (phone != null) {
                                            phones = com.bumptech.glide.SharedHelpers.listOf(new PhoneEntry(phone, null, new PhoneLabel("mobile"), 22));
                                        } else {
                                            phones = EmptyLists.LIST;
                                        }
                                        contactData = new ContactData(idStr, displayName, phones, 32748);
                                    }
                                }
                                contactsSet.add(contactData);
                            } while (cursor.moveToNext());
                            rows = com.bumptech.glide.SharedHelpers.build(contactsSet);
                        }
                        contacts = ListUtils.filterNotNull(rows);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    cursor.close();
                } else {
                    contacts = null;
                }
                List simContacts = contacts != null ? contacts : EmptyLists.LIST;
                List result2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(simContacts, 10));
                for (Object contact : simContacts) {
                    result2.add(((ContactData) contact).toMap());
                }
                success(result, result2);
                return;
            }
            case 16: {
                List contactMaps = (List) call.C("contacts");
                ContentResolver resolver = context.getContentResolver();
                List contactsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contactMaps, 10));
                for (Map contact : (Iterable<Map>) contactMaps) {
                    contactsList.add(PluginUtils.fromMap(contact));
                }
                Map accountMap = (Map) call.C("account");
                Object nameValue = accountMap != null ? accountMap.get("name") : null;
                String accountName = nameValue instanceof String ? (String) nameValue : null;
                Object typeValue = accountMap != null ? accountMap.get("type") : null;
                String accountType = typeValue instanceof String ? (String) typeValue : null;
                AccountKey account = null;
                if (accountName != null && accountName.length() != 0 && accountType != null && accountType.length() != 0) {
                    account = new AccountKey(accountType, accountName);
                }
                if (account == null) {
                    account = com.bumptech.glide.ContactAccounts.defaultAccount(resolver);
                }
                ArrayList createdContactIds = new ArrayList<>();
                BatchLambda mapper = new BatchLambda(0);
                ListHolder operations = new ListHolder();
                operations.values = new ArrayList<>();
                ListHolder rawContactIndices = new ListHolder();
                rawContactIndices.values = new ArrayList<>();
                ListHolder photoIndices = new ListHolder();
                photoIndices.values = new ArrayList<>();
                ListHolder contactsInBatch = new ListHolder();
                contactsInBatch.values = new ArrayList<>();
                FlagHolder hasError = new FlagHolder();
                for (Object item : contactsList) {
                    ContactData contact = (ContactData) item;
                    if (hasError.flag) return;
                    // The raw contact's index is the current size of the batch, because each
                    // contact's insert operations start with its raw-contact insert at that
                    // position.
                    int rawContactIndex = ((List) operations.values).size();
                    List ops = PluginUtils.buildInsertOperations(contact, account, rawContactIndex, ((List) operations.values).size(), mapper);
                    if (!((List) operations.values).isEmpty()) {
                        int projectedSize = ((List) operations.values).size() + ops.size();
                        // When the batch would go over 200, it is applied first. The contact's
                        // operations are then rebuilt with index zero, because back-references are
                        // positions within the batch.
                        if (projectedSize > 200) {
                            applyContactOperations(
                                operations, hasError, resolver, rawContactIndices,
                                this, result, contactsInBatch, photoIndices, createdContactIds
                            );
                            if (hasError.flag) return;
                            rawContactIndex = ((List) operations.values).size();
                            ops = PluginUtils.buildInsertOperations(contact, account, rawContactIndex, ((List) operations.values).size(), mapper);
                        }
                    }
                    ((List) rawContactIndices.values).add(Integer.valueOf(rawContactIndex));
                    ((List) operations.values).addAll(ops);
                    ((List) contactsInBatch.values).add(contact);
                    PhotoData photoInfo = contact.photo;
                    byte[] photoData;
                    if (photoInfo != null && photoInfo.fullSize != null) {
                        photoData = photoInfo.fullSize;
                    } else {
                        photoData = photoInfo != null ? photoInfo.thumbnail : null;
                    }
                    if (photoData != null) {
                        // The photo is keyed by its position among this batch's contacts, which is
                        // the index applyContactOperations uses to find the raw contact ID.
                        Integer contactIndex = ((List) contactsInBatch.values).size() - 1;
                        ((List) photoIndices.values).add(new Pair(contactIndex, photoData));
                    }
                }
                applyContactOperations(
                    operations, hasError, resolver, rawContactIndices,
                    this, result, contactsInBatch, photoIndices, createdContactIds
                );
                // After a failure, applyContactOperations has already reported the error, so
                // success is not sent as well.
                if (!hasError.flag) {
                    success(result, createdContactIds);
                }
                return;
            }
            case 17: {
                Map contactMap = (Map) call.C("contact");
                ContactData contact = PluginUtils.fromMap(contactMap);
                Map accountMap = (Map) call.C("account");
                Object nameValue = accountMap != null ? accountMap.get("name") : null;
                String accountName = nameValue instanceof String ? (String) nameValue : null;
                Object typeValue = accountMap != null ? accountMap.get("type") : null;
                String accountType = typeValue instanceof String ? (String) typeValue : null;
                AccountKey account = null;
                if (accountName != null && accountName.length() != 0 && accountType != null && accountType.length() != 0) {
                    account = new AccountKey(accountType, accountName);
                }
                if (account == null) {
                    ContentResolver accountResolver = context.getContentResolver();
                    account = com.bumptech.glide.ContactAccounts.defaultAccount(accountResolver);
                }
                // A single contact is built with its raw-contact insert first, at index zero. The
                // ID of the raw contact that was created is then read from results.get(0).
                List ops = PluginUtils.buildInsertOperations(contact, account, 0, 0, null);
                ContentResolver resolver = context.getContentResolver();
                List results = EmptyLists.LIST;
                if (!ops.isEmpty()) {
                    ArrayList applied = new ArrayList<>();
                    results = applied;
                    List<List<ContentProviderOperation>> batches = ListUtils.chunked(ops, 200);
                    for (List<ContentProviderOperation> batch : batches) {
                        ContentProviderResult[] batchResults = resolver.applyBatch("com.android.contacts", new ArrayList<>(batch));
                        CollectionsKt.addAll(applied, ArrayUtils.asList(batchResults));
                    }
                }
                // This assumes that at least one insert operation was built. An empty list of
                // operations makes this get fail.
                Uri rawContactUri = ((ContentProviderResult) results.get(0)).uri;
                long rawContactId = ContentUris.parseId(rawContactUri);
                ContentResolver queryResolver = context.getContentResolver();
                Cursor cursor = queryResolver.query(ContactsContract.RawContacts.CONTENT_URI,
                        new String[] { "contact_id" }, "_id = ?", new String[] { String.valueOf(rawContactId) }, null);
                Long resolvedId;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            resolvedId = ColumnReader.getLong(cursor, "contact_id");
                        } else {
                            resolvedId = null;
                        }
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(cursor, e);
                        throw e;
                    }
                    cursor.close();
                } else {
                    resolvedId = null;
                }
                if (resolvedId != null) {
                    long resolvedContactId = resolvedId;
                    ContentProviderOperation contactOperation = PluginUtils.contactOperation(resolvedContactId, contact);
                    if (contactOperation != null) {
                        ContentResolver operationResolver = context.getContentResolver();
                        List contactOperations = com.bumptech.glide.SharedHelpers.listOf(contactOperation);
                        if (!contactOperations.isEmpty()) {
                            List<List<ContentProviderOperation>> batches = ListUtils.chunked(contactOperations, 200);
                            for (List<ContentProviderOperation> batch : batches) {
                                operationResolver.applyBatch("com.android.contacts", new ArrayList<>(batch));
                            }
                        }
                    }
                    PhotoData photoInfo = contact.photo;
                    byte[] photoBytes = null;
                    if (photoInfo != null && photoInfo.fullSize != null) {
                        photoBytes = photoInfo.fullSize;
                    } else if (photoInfo != null) {
                        photoBytes = photoInfo.thumbnail;
                    }
                    if (photoBytes != null) {
                        ContentResolver photoResolver = context.getContentResolver();
                        Uri photoUri = Uri.withAppendedPath(
                            ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawContactId),
                            "display_photo"
                        );
                        AssetFileDescriptor afd = photoResolver.openAssetFileDescriptor(photoUri, "rw");
                        if (afd != null) {
                            try {
                                FileOutputStream outputStream = afd.createOutputStream();
                                try {
                                    outputStream.write(photoBytes);
                                } catch (Throwable e) {
                                    CloseableKt.closeFinally(outputStream, e);
                                    throw e;
                                }
                                outputStream.close();
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(afd, e);
                                throw e;
                            }
                            afd.close();
                        }
                    }
                    success(result, String.valueOf(resolvedContactId));
                } else {
                    error(result, "Failed to get contact ID after creation");
                }
                return;
            }
            case 18: {
                Iterable ids = (Iterable) call.C("ids");
                List<String> validIds = new ArrayList<>();
                for (Object item : ids) {
                    String s = item instanceof String ? (String) item : null;
                    if (s != null) {
                        validIds.add(s);
                    }
                }
                if (validIds.isEmpty()) {
                    success(result, null);
                } else {
                    ContentResolver resolver = context.getContentResolver();
                    try {
                        // Delete contacts in batches of 900 IDs
                        if (!validIds.isEmpty()) {
                            // Contacts are deleted through their raw contacts, in chunks of 900
                            // IDs with one placeholder per ID.
                            List<List<String>> batches = ListUtils.chunked(validIds, 900);
                            for (List<String> batch : batches) {
                                String placeholders = ListUtils.joinToString(batch, ",", null, null, new BatchLambda(2), 30);
                                String selection = "contact_id IN (" + placeholders + ")";
                                resolver.delete(
                                    ContactsContract.RawContacts.CONTENT_URI,
                                    selection,
                                    batch.toArray(new String[0])
                                );
                            }
                        }
                        success(result, null);
                    } catch (Exception e) {
                        error(result, "Failed to delete contacts: " + e.getMessage());
                    }
                }
                return;
            }
            case 19: {
                String id = (String) call.C("id");
                context.getContentResolver()
                    .delete(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id), null, null);
                success(result, null);
                return;
            }
            case 20: {
                List propertiesList = (List) call.C("properties");
                List<String> propertyNames;
                if (propertiesList != null) {
                    propertyNames = new ArrayList<>();
                    for (Object item : propertiesList) {
                        String s = item instanceof String ? (String) item : null;
                        if (s != null) propertyNames.add(s);
                    }
                } else {
                    propertyNames = null;
                }
                Set props = propertyNames != null ? ListUtils.toSet(propertyNames) : SetsKt.emptySet();
                Object filterArgument = call.C("filter");
                // A filter that is not a map is treated as if no filter was given.
                Map filter = filterArgument instanceof Map ? (Map) filterArgument : null;
                Map accountMap = (Map) call.C("account");
                Object nameValue = accountMap != null ? accountMap.get("name") : null;
                String accountName = nameValue instanceof String ? (String) nameValue : null;
                Object typeValue = accountMap != null ? accountMap.get("type") : null;
                String accountType = typeValue instanceof String ? (String) typeValue : null;
                AccountKey account = accountName != null && accountName.length() != 0 && accountType != null && accountType.length() != 0
                    ? new AccountKey(accountType, accountName) : null;
                Integer limit = (Integer) call.C("limit");
                ContentResolver resolver = context.getContentResolver();
                Iterable contacts = ContactQueries.findContacts(resolver, props, filter, account, limit);
                List result2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contacts, 10));
                for (ContactData contact : (Iterable<ContactData>) contacts) {
                    result2.add(contact.toMap());
                }
                success(result, result2);
                return;
            }
            case 21:
                getContact(call, result);
                return;
            case 22:
                updateContacts(call, result);
                return;
            case 23:
                updateContact(call, result);
                return;
            case 24:
                addContactsToGroup(call, result);
                return;
            case 25:
                createGroup(call, result);
                return;
            case 26: {
                String groupId = (String) call.C("groupId");
                // A group ID that is not numeric is rejected before any delete runs. When no row
                // is deleted, the call reports an error.
                Long groupIdLong = StringsKt.toLongOrNull(groupId);
                if (groupIdLong != null) {
                    Uri groupUri = ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupIdLong);
                    if (context.getContentResolver().delete(groupUri, null, null) == 0) {
                        error(result, "Group not found or could not be deleted");
                    } else {
                        success(result, null);
                    }
                } else {
                    error(result, "Invalid group ID format");
                }
                return;
            }
            case 27:
                getGroups(call, result);
                return;
            case 28:
                getContactGroups(call, result);
                return;
            default: {
                String groupId = (String) call.C("groupId");
                boolean withContactCount = com.bumptech.glide.ContactAccounts.booleanArgument(call, "withContactCount", false);
                ContentResolver resolver = context.getContentResolver();
                GroupSummary group = GroupLookup.getGroup(resolver, groupId, withContactCount);
                success(result, group != null ? group.toMap() : null);
                return;
            }
        }
    }
}
