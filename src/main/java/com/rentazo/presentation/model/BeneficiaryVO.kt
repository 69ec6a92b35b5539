/*
 * Holds one beneficiary row for data binding and serialization; only checked notifies bound views
 * when it changes, while editMode does not.
 */
package com.rentazo.presentation.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import java.io.Serializable

class BeneficiaryVO(val name: String?,
                    val iban: String?,
                    val apiId: String? = null) : BaseObservable(), Serializable {

    @get:Bindable
    var checked = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
        }
    var editMode = false
}
