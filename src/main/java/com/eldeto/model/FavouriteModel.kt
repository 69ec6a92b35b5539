/*
 * Model of one favourite, filled from a Hashtable or rebuilt from a Parcel. fromHashtable reads
 * the fields under the companion's key constants and sets mustBeShown by checking the name against
 * FavouritesIntegrator's compatible favourites. It also derives urlWithId by appending id and
 * description to url as query parameters. writeToParcel and the Parcel constructor move the same
 * six strings in the same order, and CREATOR lets Android rebuild instances from a Parcel.
 */
package com.eldeto.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.elroro.coreui.base.BaseModel
import com.eldeto.integration.FavouritesIntegrator
import java.util.Hashtable
import kotlin.jvm.JvmField

/**
 * Declaration of text constants and objects for Favorites
 */
class FavouriteModel() : BaseModel, Parcelable {

    companion object {
        @JvmField
        var FAVOURITE_ID = "FAVORITO_ID"
        @JvmField
        var FAVOURITE_DESC = "FAVORITO_DESC"
        @JvmField
        var FAVOURITE_NAME = "FAVORITO_NOMBRE"
        @JvmField
        var FAVOURITE_URL = "FAVORITO_URL"
        @JvmField
        var NOTIF_HASH_ID = "NOTIF_HASH_ID"

        @JvmField
        val CREATOR: Parcelable.Creator<FavouriteModel> = object : Parcelable.Creator<FavouriteModel> {
            override fun createFromParcel(source: Parcel): FavouriteModel {
                return FavouriteModel(source)
            }

            override fun newArray(size: Int): Array<FavouriteModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    var id: String? = null
    var name: String? = null
    var description: String? = null
    var url: String? = null
    var urlWithId: String? = null
    var notifHasId: String? = null
    var mustBeShown = false

    /**
     * Reads in exactly the order writeToParcel writes. mustBeShown is not in the parcel, so it
     * keeps its default false here.
     */
    constructor(parcelIn: Parcel) : this() {
        id = parcelIn.readString()
        name = parcelIn.readString()
        description = parcelIn.readString()
        url = parcelIn.readString()
        urlWithId = parcelIn.readString()
        notifHasId = parcelIn.readString()
    }

    /**
     * A key missing from the table leaves the current value unchanged. A present key whose value
     * is not a String sets the field to null, because of as?.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(FAVOURITE_ID)) {
            id = ht[FAVOURITE_ID] as? String
        }
        if (ht.containsKey(FAVOURITE_NAME)) {
            name = ht[FAVOURITE_NAME] as? String
        }
        if (ht.containsKey(FAVOURITE_DESC)) {
            description = ht[FAVOURITE_DESC] as? String
        }
        if (ht.containsKey(FAVOURITE_URL)) {
            url = ht[FAVOURITE_URL] as? String
        }
        if (ht.containsKey(NOTIF_HASH_ID)) {
            notifHasId = ht[NOTIF_HASH_ID] as? String
        }


        // Runs after name is read, so it checks the name just taken from the table.
        mustBeShown = mustShowFavourite()

        url?.let {
            val parsedUri = Uri.parse(it)
            val uriBuilder: Uri.Builder = parsedUri.buildUpon()

            if (!id.isNullOrEmpty()) {
                val idParam = "favoritoId"
                uriBuilder.appendQueryParameter(
                    idParam,
                    id
                )
            }
            if (!description.isNullOrEmpty()) {
                val descParam = "favoritoDesc"
                uriBuilder.appendQueryParameter(
                    descParam,
                    description
                )
            }
            urlWithId = uriBuilder.build().toString()

        }

    }

    /**
     * Checks whether a favourite must be shown or not
     */
    private fun mustShowFavourite(): Boolean {
        return FavouritesIntegrator.getFavouritesIntegration().getCompatibleFavourites().contains(name)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(url)
        dest.writeString(urlWithId)
        dest.writeString(notifHasId)
    }

    override fun describeContents(): Int = 0

}
