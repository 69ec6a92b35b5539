package com.teldelix.widgets.components.dialog.searchablelist.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Value object for searchable items
 *
 * @param iconResource  Icon resource to be used in end item
 * @param name          Component name
 * @param value         Component value
 * @param iconUrl       Icon url
 * @param id            Component id
 */
open class SearchableVO(
    open val id: String?,
    open val iconResource: Int?,
    open val name: String,
    open val value: String,
    open val iconUrl: String? = null
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them. A null name or value becomes
     * "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    )

    /**
     * Two items are equal when name and value match. id, iconResource and iconUrl are ignored.
     */
    override fun equals(other: Any?): Boolean {
        val vo = other as? SearchableVO ?: return false
        return name == vo.name && value == vo.value
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeValue keeps a null icon distinct from any integer, and readValue restores it.
        parcel.writeValue(iconResource)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because Parcelable looks up a creator by that name.
     */
    companion object CREATOR : Parcelable.Creator<SearchableVO> {
        override fun createFromParcel(parcel: Parcel): SearchableVO = SearchableVO(parcel)

        override fun newArray(size: Int): Array<SearchableVO?> = arrayOfNulls(size)
    }
}
