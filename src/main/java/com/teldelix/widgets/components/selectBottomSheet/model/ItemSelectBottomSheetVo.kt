package com.teldelix.widgets.components.selectBottomSheet.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class ItemSelectBottomSheetVo(
    val title: String,
    @DrawableRes val image: Int? = null,
) : Parcelable {
    /**
     * Only the title and a non-null image are written, in that order, and the parcel constructor
     * reads them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        image?.let { parcel.writeInt(it) }
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt()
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
