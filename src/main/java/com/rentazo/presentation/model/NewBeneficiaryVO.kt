/*
 * Backs a new-beneficiary form through data binding: account and description notify the view on
 * each change, and validBeneficiary is true only when both are non-empty and the last IBAN check
 * passed.
 */
package com.rentazo.presentation.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import java.io.Serializable

class NewBeneficiaryVO : BaseObservable(), Serializable {

    @get:Bindable
    var account: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.account)
        }

    @get:Bindable
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.description)
        }

    /**
     * Kotlin would name this setter setValidIban, which would clash on the JVM with the explicit
     * setValidIban function below, so it is renamed.
     */
    @set:JvmName("setIsValidIban")
    var isValidIban: Boolean = false

    // Always derived from the current account, description and IBAN check
    @get:Bindable
    var validBeneficiary: Boolean? = false
        get() = !account.isNullOrEmpty() &&
                !description.isNullOrEmpty() && isValidIban
        set(value) {
            field = value
            notifyPropertyChanged(BR.validBeneficiary)
        }

    fun setValidIban(isValidIban: Boolean) {
        this.isValidIban = isValidIban
    }
}
