/*
 * Transfer form state, with source and destination observable for data binding.
 */
package com.belvara.presentation.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.elroro.vo.BolsilloVO
import java.io.Serializable

/**
 * Only the three constructor properties count in equals, hashCode and copy. copy resets the body
 * properties to null.
 */
data class InternalTransferVO(
    var centsAmount: Long? = null,
    var concept: String? = "",
    var justify: Boolean = false) : BaseObservable(), Serializable {

    var commission: CommissionVO? = null
    var favorite: FavoriteVO? = null

    var sourcePocketVO: BolsilloVO? = null
    var destinationPocketVO: BolsilloVO? = null

    var monthsInstalmentSource : Int? = null

    @get:Bindable
    var source: TransferableVO? = null
        set(value) {
            field = value
            // Must follow the assignment so that bound views read the new value.
            notifyPropertyChanged(BR.source)
        }
    @get:Bindable
    var destination: TransferableVO? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.destination)
        }

}
