package com.teldelix.widgets.components.selectBottomSheet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class ItemSelectBottomSheetVo(
    val title: String,
    @DrawableRes val image: Int? = null,
) : Parcelable {
    /**
     * The title and the image, which may be null, are written, in that order, and the parcel constructor
     * reads them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(image)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    companion object CREATOR : Parcelable.Creator<ItemSelectBottomSheetVo> {
        override fun createFromParcel(parcel: Parcel): ItemSelectBottomSheetVo {
            return ItemSelectBottomSheetVo(parcel)
        }

        override fun newArray(size: Int): Array<ItemSelectBottomSheetVo?> {
            return arrayOfNulls(size)
        }
    }
}
