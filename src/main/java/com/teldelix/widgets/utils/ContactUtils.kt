/*
 * Reads phone numbers or email addresses from the contacts provider into ContactVO lists, merging
 * rows that share a display name. It also builds avatar backgrounds and photo URIs. The public
 * list functions run the blocking query on the IO dispatcher and pass the result to the callback
 * on the main dispatcher. The internal functions do the query, map each cursor row to a ContactVO
 * and hand the list to cleanContactList.
 */
package com.teldelix.widgets.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.ContactsContract
import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object ContactUtils {


    /**
     * onResult runs on the main dispatcher after the IO query finishes. Because GlobalScope is
     * used, the work is not cancelled along with the caller.
     */
    fun getPhoneContactList(contentResolver: ContentResolver, onResult: (List<ContactVO>) -> Unit) {

        // The Deferred is awaited inside a separate Main coroutine, so the query never blocks the
        // main thread.
        GlobalScope.async(Dispatchers.IO) {
            return@async getAllPhoneContacts(contentResolver)
        }.let {
                GlobalScope.launch(Dispatchers.Main) {
                    onResult.invoke(it.await())
                }
            }
    }

    fun getEmailContactList(contentResolver: ContentResolver, onResult: (List<ContactVO>) -> Unit) {

        GlobalScope.async(Dispatchers.IO) {
            return@async getAllEmailContacts(contentResolver)
        }.let {
                GlobalScope.launch(Dispatchers.Main) {
                    onResult.invoke(it.await())
                }
            }
    }

    internal fun getAllPhoneContacts(contentResolver: ContentResolver): List<ContactVO> {
        val allContacts = mutableListOf<ContactVO>()

        // The getString indices below follow this order: 1 name, 2 thumbnail, 3 contact id, 4
        // number.
        val projections = arrayOf(ContactsContract.Data._ID,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER)

        val cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projections,
            null, null, null)

        try {
            if(cursor != null && cursor.count > 0) {
                while(cursor.moveToNext()) {
                    // The id is the contact id, not the row _ID. Spaces are stripped from the
                    // number, so "555 123 4567" becomes "5551234567". A null name becomes empty,
                    // and true marks the entry as a phone contact.
                    val phoneContact = ContactVO(cursor.getString(3),
                        (cursor.getString(1) ?: "").capitalize(), listOf(cursor.getString(4).replace(" ", "").trim()),
                        cursor.getString(2)?.let { it } ?: "", true)
                    allContacts.add(phoneContact)

                }
            }
        } finally {
            cursor?.close()
        }
        return cleanContactList(allContacts.toList())
    }

    internal fun getAllEmailContacts(contentResolver: ContentResolver): List<ContactVO> {

            val allContacts = mutableListOf<ContactVO>()

            val projections = arrayOf(ContactsContract.CommonDataKinds.Email._ID,
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.PHOTO_ID,
                ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI,
                ContactsContract.CommonDataKinds.Email.DATA)

            val cursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projections,
                null, null, null)

            try {
                if(cursor != null && cursor.count > 0) {
                    while(cursor.moveToNext()) {
                        // The id here is the row _ID, and the thumbnail comes from index 3.
                        // PHOTO_ID at index 2 is never read, and the fifth ContactVO argument is
                        // left to its default.
                        val phoneContact = ContactVO(cursor.getString(0),
                            (cursor.getString(1) ?: "").capitalize(), listOf(cursor.getString(4).replace(" ", "").trim()),
                            cursor.getString(3)?.let { it } ?: "")
                        allContacts.add(phoneContact)
                    }
                }
            } finally {
                cursor?.close()
            }
            return cleanContactList(allContacts.toList())
    }

    /**
     * Keys contacts by exact name. For example, rows "Ana" [111] then "Ana" [222] become one "Ana"
     * with [111, 222], taking the id, image and flag from the later row. Names that differ only in
     * case stay separate.
     */
    private fun cleanContactList(contactList : List<ContactVO>) : List<ContactVO>{
        val resultContacts = mutableMapOf<String, ContactVO>()
        contactList.forEach {
            if (resultContacts.containsKey(it.name)) {
                val updatedData = mutableListOf<String>()
                updatedData.addAll(resultContacts[it.name]?.data ?: listOf())
                updatedData.addAll(it.data)
                resultContacts[it.name] = ContactVO(it.id,
                    it.name, updatedData.distinct(), it.profileImage, it.isSavedContact)
            } else {
                resultContacts[it.name] = it
            }
        }
        // The result is ordered by name, one entry per distinct name.
        return resultContacts.values.sortedBy { it.name }.toList()

    }

    fun getRoundedBackground(hashCode: Int): GradientDrawable {
        val clrList = listOf("#5E97F6","#9CCC65", "#FF8A65",
            "#9E9E9E", "#9FA8DA", "#90A4AE", "#AED581", "#F6BF26", "#FFA726",
            "#4DD0E1", "#BA68C8", "#A1887F")
        // Worked example: a hashCode of 25 gives 25 % 11 = 3, which selects "#9E9E9E".
        val pos = abs(hashCode) % (clrList.size - 1)
        val circleShape = GradientDrawable()
        circleShape.shape = GradientDrawable.OVAL
        circleShape.setColor(Color.parseColor(clrList[pos]))
        return circleShape
    }

    fun getUriStringPhotoByContactId(contactId: String): Uri {
        val photoUri = ContactsContract.Contacts.CONTENT_URI
        // An empty id maps to id 0, and a non-numeric id makes toLong throw. The URI points to the
        // contact's photo subdirectory.
        val contactUri = Uri.withAppendedPath(ContentUris.withAppendedId(photoUri, (if(contactId.isEmpty()) null else contactId)?.toLong() ?: 0L), ContactsContract.Contacts.Photo.CONTENT_DIRECTORY)
        return contactUri
    }

    fun getUriStringPhotoByPhoneNumber(contentResolver: ContentResolver, phoneNumber: String, id: String): String {
        var photoUri = ""
        val projection = arrayOf(ContactsContract.Data._ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)
        // The number is URL-encoded and appended to the PhoneLookup filter URI, so the provider
        // matches it against stored numbers.
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        val c: Cursor? = contentResolver.query(uri, projection, null, null, null)
        try {
            if(c != null && c.count > 0) {
                // Only the first matching row's thumbnail is read; with no match, the empty string
                // is returned.
                c.moveToNext()
                photoUri = c.getString(2)
            }
        } catch (e: Exception) {
            // Any failure while reading returns the value held so far, and finally still closes
            // the cursor.
            return photoUri
        } finally {
            c?.close()
        }
        return photoUri
    }
}
