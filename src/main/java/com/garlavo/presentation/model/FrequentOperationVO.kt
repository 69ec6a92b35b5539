/*
 * Holds one frequent operation for display. Setting checked notifies data binding through
 * BR.checked so a bound checkbox refreshes, while editMode is a plain field that sends no
 * notification.
 */
package com.garlavo.presentation.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import java.io.Serializable

class FrequentOperationVO(
    val apiId: String? = null,
    val iban: String?,
    val importe_centimos: Long?,
    val moneda_host: String?
) : BaseObservable(), Serializable {

    @get:Bindable
    var checked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }

    var editMode: Boolean = false
}
