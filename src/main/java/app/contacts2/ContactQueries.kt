/*
 * Reads contacts from the Android contacts provider and assembles them into ContactEntry objects,
 * then into ContactData. A contact-level query over Contacts builds an id-keyed LinkedHashMap, and
 * data-row queries over the Data table are merged into that map by contact id. Raw-contact queries
 * add identifiers or narrow results to one account. findContacts and getContact are the two entry
 * points: each first picks contact ids, then loads contact rows, then data rows, and may spread
 * the data-row work over the shared four-thread pool.
 */
package app.contacts2

import accounts.AccountKey
import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import builder.ContactEntry
import com.bumptech.glide.SharedHelpers
import com.bumptech.glide.ContactAccounts
import contact.ContactData
import cursors.ColumnReader
import fields.PhotoData
import fields.StructuredName
import model.IdentifierEntry
import parsing.RowParser
import app.util.PluginUtils
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * All members are static-like helpers on a singleton; the only state they share is the executor,
 * so concurrent calls share its four threads.
 */
object ContactQueries {

    // Shared pool for the parallel data-row queries.
    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(4)

    /** Reads the photo at [photoUri] and merges it into [entry]. */
    @JvmStatic
    fun loadPhoto(
        entry: ContactEntry,
        resolver: ContentResolver,
        photoUri: String?
    ) {
        // A null or empty URI leaves entry.photo untouched.
        if (!photoUri.isNullOrEmpty()) {
            // Any exception while opening or reading the stream yields null, as does a null stream
            // from openInputStream, so a broken photo is skipped instead of failing the whole
            // query.
            val photoData = try {
                resolver.openInputStream(Uri.parse(photoUri))?.use { input ->
                    PluginUtils.readAllBytes(input)
                }
            } catch (e: Exception) {
                null
            }
            if (photoData != null) {
                val photo = PhotoData(photoData, null)
                // An existing photo is merged with the new bytes; otherwise the new PhotoData
                // becomes the photo.
                entry.photo = entry.photo?.merge(photo) ?: photo
            }
        }
    }

    /**
     * Runs one query on Contacts for the given ids and returns the entries in cursor order,
     * optionally loading each contact's thumbnail from PHOTO_THUMBNAIL_URI.
     */
    @JvmStatic
    fun queryContactsById(
        resolver: ContentResolver,
        contactIds: List<String>,
        keys: Set<String>,
        includePhoto: Boolean
    ): LinkedHashMap<String, ContactEntry> {
        val result = LinkedHashMap<String, ContactEntry>()
        val sel = SelectionBuilder.buildSelection(contactIds)
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            ContactProjections.buildProjection(keys, includePhoto),
            sel.selection, sel.selectionArgs, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // A null _ID becomes an empty string, which getOrCreateContact rejects, so the
                    // row is skipped; continue inside this do-while still evaluates moveToNext.
                    val id = ColumnReader.getString(cursor, ContactsContract.Contacts._ID) ?: ""
                    // A repeated id reuses the same entry, so its fields accumulate instead of
                    // creating a second contact.
                    val e = getOrCreateContact(result, id) ?: continue
                    RowParser.readContactFields(cursor, keys, e)
                    if (includePhoto) {
                        loadPhoto(e, resolver,
                            ColumnReader.getString(cursor, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI))
                    }
                } while (cursor.moveToNext())
            }
        }
        return result
    }

    /**
     * Adds one IdentifierEntry per raw contact to entries already present in result; it never
     * creates new entries.
     */
    @JvmStatic
    fun addRawContactAccounts(
        resolver: ContentResolver,
        contactIds: List<String>,
        result: LinkedHashMap<String, ContactEntry>
    ) {
        // Returning early avoids building an empty "IN ()" clause, which is not valid SQL.
        if (contactIds.isEmpty()) return
        resolver.query(
            ContactsContract.RawContacts.CONTENT_URI,
            arrayOf(
                ContactsContract.RawContacts.CONTACT_ID,
                ContactsContract.RawContacts._ID,
                ContactsContract.RawContacts.SOURCE_ID,
                ContactsContract.RawContacts.ACCOUNT_TYPE,
                ContactsContract.RawContacts.ACCOUNT_NAME
            ),
            "${ContactsContract.RawContacts.CONTACT_ID} IN (${contactIds.joinToString(",") { "?" }})",
            contactIds.toTypedArray(),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // Rows without a contact id, or for a contact not already in result, are
                    // skipped.
                    val cid = ColumnReader.getString(cursor, ContactsContract.RawContacts.CONTACT_ID) ?: continue
                    val e = result[cid] ?: continue
                    val rawId = ColumnReader.getLong(cursor, ContactsContract.RawContacts._ID)?.toString()
                    val sourceId = ColumnReader.getString(cursor, ContactsContract.RawContacts.SOURCE_ID)
                    val type = ColumnReader.getString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE)
                    val name = ColumnReader.getString(cursor, ContactsContract.RawContacts.ACCOUNT_NAME)
                    // An account is recorded only when both type and name are non-empty; for
                    // example, a type with a null name gives a null account.
                    val acct = if (!type.isNullOrEmpty() && !name.isNullOrEmpty()) AccountKey(type, name) else null
                    // A row whose raw id, source id and account are all null adds nothing.
                    if (rawId != null || sourceId != null || acct != null) {
                        e.identifiers.add(IdentifierEntry(rawId, sourceId, acct))
                    }
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * Returns contacts sorted by display name, optionally narrowed by one filter, one account and
     * a count limit, with data rows loaded in batches.
     */
    @JvmStatic
    fun findContacts(
        resolver: ContentResolver,
        properties: Set<String>,
        filter: Map<String, Any?>?,
        account: AccountKey?,
        limit: Int?
    ): List<ContactData> {
        // Only the first present key counts, in the order id, name, phone, email, group; for
        // example, a filter holding both name and phone searches by name alone. A null filter, or
        // one with none of these keys, gives null, meaning no id list.
        val contactIds: List<String>? = when {
            filter == null -> null
            filter["id"] != null -> filter["id"] as? List<String>
            // The name is URI-encoded and appended to the filter URI, and only contacts in a
            // visible group are returned.
            filter["name"] != null -> SharedHelpers.queryIds(
                resolver,
                Uri.withAppendedPath(
                    ContactsContract.Contacts.CONTENT_FILTER_URI,
                    Uri.encode(filter["name"] as String)
                ),
                ContactsContract.Contacts._ID,
                "${ContactsContract.Contacts.IN_VISIBLE_GROUP} = 1",
                arrayOf(ContactsContract.Contacts._ID),
                null
            )
            // The number is matched as a substring of either the stored or the normalized number,
            // so "555" becomes "%555%" for both placeholders.
            filter["phone"] != null -> {
                val phone = filter["phone"] as String
                SharedHelpers.queryIds(
                    resolver,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    ContactsContract.Data.CONTACT_ID,
                    "${ContactsContract.CommonDataKinds.Phone.NUMBER} LIKE ? OR" +
                        " ${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} LIKE ?",
                    arrayOf(ContactsContract.Data.CONTACT_ID),
                    arrayOf("%$phone%", "%$phone%")
                )
            }
            // The address is matched as a substring, for example "%ann@%".
            filter["email"] != null -> {
                val email = filter["email"] as String
                SharedHelpers.queryIds(
                    resolver,
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    ContactsContract.Data.CONTACT_ID,
                    "${ContactsContract.CommonDataKinds.Email.ADDRESS} LIKE ?",
                    arrayOf(ContactsContract.Data.CONTACT_ID),
                    arrayOf("%$email%")
                )
            }
            // The placeholder list is built from a one-element list, and the mimetype is appended
            // last so the arguments line up with the placeholders, for example ["7",
            // GroupMembership.CONTENT_ITEM_TYPE].
            filter["group"] != null -> {
                val groupId = filter["group"] as String
                val groupIds = listOf(groupId)
                val gPh = groupIds.joinToString(",") { "?" }
                SharedHelpers.queryIds(
                    resolver,
                    ContactsContract.Data.CONTENT_URI,
                    ContactsContract.Data.CONTACT_ID,
                    "${ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID} IN ($gPh)" +
                        " AND ${ContactsContract.Data.MIMETYPE} = ?",
                    arrayOf(ContactsContract.Data.CONTACT_ID),
                    (groupIds + ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE).toTypedArray()
                )
            }
            else -> null
        }

        // A filter that matches no contact gives no contacts, not every visible one.
        if (contactIds != null && contactIds.isEmpty()) return emptyList()

        // Load the matching visible contacts, sorted by display name
        val sel = SelectionBuilder.buildSelection(contactIds)
        val mimeTypes = ContactProjections.mimeTypes(properties)
        // A photo-only request loads thumbnails during the contact query below.
        val includePhoto = isPhotoOnly(mimeTypes)
        val dataColumns = ContactProjections.dataColumns(properties)
        val orderedIds = mutableListOf<String>()
        val contactMap = LinkedHashMap<String, ContactEntry>()

        // The sort order set here is the order of the final result, since later steps only filter
        // and truncate orderedIds.
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            ContactProjections.buildProjection(properties, includePhoto),
            sel.selection, sel.selectionArgs, "display_name COLLATE UNICODE ASC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val id = ColumnReader.getString(cursor, ContactsContract.Contacts._ID) ?: ""
                    val entry = getOrCreateContact(contactMap, id) ?: continue
                    RowParser.readContactFields(cursor, properties, entry)
                    if (includePhoto) {
                        loadPhoto(entry, resolver,
                            ColumnReader.getString(cursor,
                                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI))
                    }
                    orderedIds.add(entry.contactId)
                } while (cursor.moveToNext())
            }
        }

        // Keep only contacts that have a raw contact in the requested account.
        val ids = if (account != null) {
            // Contact ids are checked against the account in batches of 900 placeholders, below
            // SQLite's default 999 bound-variable limit; the LinkedHashSet drops duplicate ids.
            val resolvedIds = if (orderedIds.isNotEmpty()) {
                val ids = LinkedHashSet<String>()
                val chunkQ = RawContactIdQuery(account, resolver, ids, 0)
                orderedIds.chunked(900).forEach(chunkQ::invoke)
                ids.toList()
            } else {
                // With no contact rows, all raw contacts of the account are listed instead.
                resolver.query(
                    ContactsContract.RawContacts.CONTENT_URI,
                    arrayOf(ContactsContract.RawContacts.CONTACT_ID),
                    "${ContactsContract.RawContacts.ACCOUNT_TYPE} = ? AND " +
                        "${ContactsContract.RawContacts.ACCOUNT_NAME} = ?",
                    arrayOf(account.type, account.name),
                    null
                )?.use { cursor ->
                    if (!cursor.moveToFirst()) return@use emptyList<String>()
                    val ids = mutableListOf<String?>()
                    do {
                        ids.add(ColumnReader.getString(cursor, ContactsContract.RawContacts.CONTACT_ID))
                    } while (cursor.moveToNext())
                    // Null ids are dropped and duplicates removed, keeping first-seen order.
                    ids.filterNotNull().toSet().toList()
                } ?: emptyList()
            }
            val allowedIds = resolvedIds.toSet()
            // Filtering orderedIds rather than using resolvedIds keeps the display-name order.
            orderedIds.filter { it in allowedIds }
        } else {
            orderedIds
        }

        // Apply limit
        var visibleContactIds = ids
        // The limit is applied after the account filter, so it counts matching contacts: with
        // limit 10 and 12 contacts in the account, the first 10 by name are kept. A negative limit
        // makes take throw IllegalArgumentException.
        if (limit != null) {
            visibleContactIds = visibleContactIds.take(limit)
        }
        // Returning here skips all data-row batches.
        if (visibleContactIds.isEmpty()) return emptyList()

        // Load data rows for the remaining contacts in batches
        val resultList = ArrayList<ContactData>()
        // resultList is filled only by this loader and is returned after every batch has run.
        val batchLoader = ContactBatchLoader(
            mimeTypes, includePhoto, resolver, account,
            properties, dataColumns, contactMap, resultList
        )
        // Batches of at most 900 ids run one after another on the calling thread.
        visibleContactIds.chunked(900).forEach(batchLoader::invoke)

        return resultList
    }

    /** Fetch a single full contact. */
    @JvmStatic
    fun getContact(
        resolver: ContentResolver,
        id: String,
        properties: Set<String>,
        accountKey: AccountKey?,
        rawContactIds: List<Long>?,
        isLookupUri: Boolean,
    ): ContactData? {
        // Without a lookup URI, id is used directly as the contact _ID.
        var lookupKey = id
        if (isLookupUri) {
            val lookupUri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_LOOKUP_URI, id
            )
            // lookupContact returns a Contacts URI ending in the numeric contact id, or null when
            // the key no longer resolves.
            val contactUri = ContactsContract.Contacts.lookupContact(resolver, lookupUri) ?: return null
            // From here the lookupKey variable holds that numeric _ID, which every later query
            // uses.
            lookupKey = contactUri.lastPathSegment ?: return null
        }
        val mimeTypes = ContactProjections.mimeTypes(properties)
        val includePhoto = isPhotoOnly(mimeTypes)
        val result = queryContactsById(resolver, listOf(lookupKey), properties, includePhoto)
        // Returns null when the contact query produced no row for that id.
        val entry = result[lookupKey] ?: return null

        // Query data columns — parallel for multiple mimetypes
        val dataColumns = ContactProjections.dataColumns(properties)
        // Data rows are skipped for a photo-only request because the thumbnail was already loaded
        // by queryContactsById.
        if (mimeTypes.isNotEmpty() && !includePhoto) {
            // Passing the single id as contactId makes queryDataRows use an equality clause on
            // CONTACT_ID.
            fetchDataInParallel(
                resolver, lookupKey, null, rawContactIds, accountKey,
                properties, dataColumns, mimeTypes, result
            )
        }

        // Accounts
        entry.extras = ContactAccounts.accountsOf(resolver, lookupKey)
        // Identifiers are added only when requested, and only to the entry already in result.
        if (properties.contains("identifiers")) {
            addRawContactAccounts(resolver, listOf(lookupKey), result)
        }
        return entry.toContactData(properties, resolver)
    }

    /**
     * An empty id returns null, which callers use to skip the row; otherwise the existing entry
     * for the id is returned, or a new one is stored.
     */
    fun getOrCreateContact(result: LinkedHashMap<String, ContactEntry>, id: String): ContactEntry? {
        if (id.isEmpty()) return null
        return result.getOrPut(id) { ContactEntry(id) }
    }

    /**
     * Scalar fields keep the target's value and take the source's only where the target's is null;
     * list fields are appended.
     */
    fun mergeContacts(
        target: LinkedHashMap<String, ContactEntry>,
        source: Map<String, ContactEntry>
    ) {
        for ((id, src) in source) {
            val dst = getOrCreateContact(target, id) ?: continue
            dst.displayName = dst.displayName ?: src.displayName
            val photo = dst.photo
            val otherPhoto = src.photo
            // Photos are merged only when both sides have one; otherwise whichever is non-null is
            // kept.
            dst.photo = if (photo == null) otherPhoto else if (otherPhoto != null) photo.merge(otherPhoto) else photo
            val name = dst.name
            val otherName = src.name
            dst.name = if (name == null) {
                otherName
            } else if (otherName != null) {
                // Each name field falls back separately: a target givenName "Ann" with a null
                // familyName, merged with a source familyName "Lee", gives "Ann" "Lee".
                StructuredName(
                    name.displayName ?: otherName.displayName,
                    name.givenName ?: otherName.givenName,
                    name.familyName ?: otherName.familyName,
                    name.prefix ?: otherName.prefix,
                    name.middleName ?: otherName.middleName,
                    name.suffix ?: otherName.suffix,
                    name.phoneticGivenName ?: otherName.phoneticGivenName,
                    name.phoneticMiddleName ?: otherName.phoneticMiddleName,
                    name.phoneticFamilyName ?: otherName.phoneticFamilyName,
                    name.fullNameStyle ?: otherName.fullNameStyle,
                    name.nickname ?: otherName.nickname
                )
            } else {
                name
            }
            // Lists are appended without checking for duplicates, so the same phone from two
            // sources appears twice.
            dst.phones.addAll(src.phones)
            dst.emails.addAll(src.emails)
            dst.addresses.addAll(src.addresses)
            dst.organizations.addAll(src.organizations)
            dst.events.addAll(src.events)
            dst.websites.addAll(src.websites)
            dst.relations.addAll(src.relations)
            dst.notes.addAll(src.notes)
            dst.ims.addAll(src.ims)
            dst.nicknames.addAll(src.nicknames)
            dst.starred = dst.starred ?: src.starred
            dst.sortKey = dst.sortKey ?: src.sortKey
            dst.hasPhone = dst.hasPhone ?: src.hasPhone
            dst.lastUpdated = dst.lastUpdated ?: src.lastUpdated
            // Accounts are replaced whole, never combined, and only when the target has none.
            if (dst.extras.isEmpty()) dst.extras = src.extras
        }
    }

    /**
     * Splits the mimetypes into at most four groups and runs one data query per group, merging
     * every result into result on the calling thread only.
     */
    @JvmStatic
    fun fetchDataInParallel(
        resolver: ContentResolver,
        contactId: String?,
        contactIds: List<String>?,
        rawContactIds: List<Long>?,
        account: AccountKey?,
        keys: Set<String>,
        dataColumns: List<String>,
        mimeTypes: Set<String>,
        result: LinkedHashMap<String, ContactEntry>
    ) {
        if (mimeTypes.isEmpty()) return
        val mimeTypeList = mimeTypes.toList()
        // The cap of four matches the executor's pool size.
        val threadCount = minOf(4, mimeTypeList.size)
        // Rounded-up division sets the group size: 5 mimetypes give a size of (5+3)/4 = 2 and
        // groups of 2, 2 and 1.
        val chunks = mimeTypeList.chunked((mimeTypeList.size + threadCount - 1) / threadCount)
        if (chunks.isEmpty()) return
        // A single group runs on the calling thread, without the pool.
        if (chunks.size == 1) {
            val chunkResult = queryDataRows(
                resolver, contactId, contactIds, rawContactIds,
                account, keys, dataColumns, chunks[0].toSet()
            )
            mergeContacts(result, chunkResult)
            return
        }
        // Each group is queried on a pool thread into its own map, so pool threads never touch
        // result.
        val futures = chunks.map { chunk ->
            executor.submit(Callable {
                queryDataRows(
                    resolver, contactId, contactIds, rawContactIds,
                    account, keys, dataColumns, chunk.toSet()
                )
            })
        }
        for (future in futures) {
            // get blocks until that task ends; if a task threw, get throws ExecutionException and
            // later groups are not merged.
            mergeContacts(result, future.get())
        }
    }

    /**
     * Builds one Data query from the contact, visibility, mimetype and raw-contact clauses,
     * appending each clause's arguments in the same order as its placeholders, and groups the
     * returned rows by contact id.
     */
    @Throws(IOException::class)
    fun queryDataRows(
        resolver: ContentResolver,
        contactId: String?,
        contactIds: List<String>?,
        rawIdsExplicit: List<Long>?,
        account: AccountKey?,
        keys: Set<String>,
        dataColumns: List<String>,
        mimeTypes: Set<String>?
    ): LinkedHashMap<String, ContactEntry> {
        val result = LinkedHashMap<String, ContactEntry>()
        val where = mutableListOf<String>()
        val args = mutableListOf<String>()

        // A single contactId takes precedence over contactIds; with neither, rows are not limited
        // by contact.
        if (contactId != null) {
            where.add("${ContactsContract.Data.CONTACT_ID} = ?")
            args.add(contactId)
        } else if (!contactIds.isNullOrEmpty()) {
            where.add("${ContactsContract.Data.CONTACT_ID} IN " +
                "(${contactIds.joinToString(",") { "?" }})")
            args.addAll(contactIds)
        }

        // Only rows of contacts in a visible group.
        where.add("${ContactsContract.Data.IN_VISIBLE_GROUP} = 1")

        if (!mimeTypes.isNullOrEmpty()) {
            where.add("${ContactsContract.Data.MIMETYPE} IN " +
                "(${mimeTypes.joinToString(",") { "?" }})")
            args.addAll(mimeTypes)
        }

        // Explicit raw ids win; otherwise an account triggers a lookup of raw-contact ids, in
        // batches of 900 for an id list, or through a single-contact call.
        val resolvedRawIds = rawIdsExplicit ?: when {
            account != null && !contactIds.isNullOrEmpty() -> {
                val ids = ArrayList<Long>()
                val chunkQ = RawContactIdQuery(account, resolver, ids, 1)
                contactIds.chunked(900).forEach(chunkQ::invoke)
                ids
            }
            account != null && contactId != null -> {
                ContactAccounts.rawContactIdsInAccount(resolver, account, contactId)
            }
            else -> null
        }

        if (!resolvedRawIds.isNullOrEmpty()) {
            val rph = resolvedRawIds.joinToString(",") { "?" }
            where.add("${ContactsContract.Data.RAW_CONTACT_ID} IN ($rph)")
            args.addAll(resolvedRawIds.map { it.toString() })
        }

        // The visibility clause is always present, so the selection is never empty.
        val selection = where.joinToString(" AND ")

        resolver.query(
            ContactsContract.Data.CONTENT_URI,
            dataColumns.toTypedArray(), selection,
            if (args.isNotEmpty()) args.toTypedArray() else null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // Rows without a contact id are skipped through getOrCreateContact.
                    val cid = ColumnReader.getString(cursor, ContactsContract.Data.CONTACT_ID) ?: ""
                    val e = getOrCreateContact(result, cid) ?: continue
                    RowParser.readDataRow(cursor, keys, e)
                } while (cursor.moveToNext())
            }
        }
        return result
    }

    /** True when only the photo mimetype is requested. */
    @JvmStatic
    fun isPhotoOnly(mimeTypes: Set<String>): Boolean =
        mimeTypes.size == 1 &&
            mimeTypes.contains(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
}
