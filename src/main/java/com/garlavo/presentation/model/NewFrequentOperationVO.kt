/*
 * Collects form input for a new frequent operation as an observable bean. accountNumber and
 * moneda_host notify their bindings on change, and validFrequentOperation is recomputed on every
 * read.
 */
package com.garlavo.presentation.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import java.io.Serializable

class NewFrequentOperationVO : BaseObservable(), Serializable {

    @get:Bindable
    var accountNumber: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.accountNumber)
        }

    var importe_centimos: Long? = null

    @get:Bindable
    var moneda_host: String? = "EUR"
        set(value) {
            field = value
            notifyPropertyChanged(BR.moneda_host)
        }

    /**
     * The getter ignores the stored value and needs the account, amount and currency set and
     * isValidIban true.
     */
    @get:Bindable
    var validFrequentOperation: Boolean? = false
        get() = !accountNumber.isNullOrEmpty() && importe_centimos != null && !moneda_host.isNullOrEmpty() && isValidIban
        set(value) {
            field = value
            notifyPropertyChanged(BR.validFrequentOperation)
        }

    var isValidIban = false

    fun setIsValidIban(value: Boolean) {
        isValidIban = value
    }
}
