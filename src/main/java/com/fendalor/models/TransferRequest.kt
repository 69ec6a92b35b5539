/*
 * Holds the state of a transfer form: LiveData for the values that observers watch and plain
 * properties for the rest. btnEnabled checks every required field together with the IBAN and
 * address flags. canConsultComission checks only the destination and the amount. The init block
 * has to run before btnEnabled, because btnEnabled force-reads notify.
 */
package com.fendalor.models

import androidx.lifecycle.MutableLiveData
import com.elroro.core.models.Transferible

data class TransferRequest(
    var source: MutableLiveData<Transferible> = MutableLiveData(),
    var destination: MutableLiveData<String> = MutableLiveData(),
    var importe_centimos: Long? = null,
    var concept: String = "",
    var beneficiary: String = "",
    var beneficiaryDirection: String = "",
    var beneficiaryLocality: String = "",
    var notify: MutableLiveData<Boolean> = MutableLiveData(),
    var notifyEmail: String = "",
    var notifySms: String = "",
    var notifyType: MutableLiveData<Int> = MutableLiveData(),
    var instant: Boolean = false,
) {

    /**
     * Gives notify a value, so the notify.value!! in btnEnabled does not throw on a fresh
     * instance; notifyType starts at 1.
     */
    init {
        notify.value = false
        notifyType.value = 1
    }

    var isValidIban = false
    var isDireccionObligatoria = false

    fun setIsValidIban(value: Boolean) {
        isValidIban = value
    }

    fun btnEnabled(): Boolean {
        // The concept must be 1 to 50 characters, so 0 or 51 characters fails; an amount of 0
        // cents still passes, because only null is rejected.
        return !source.value?.numero.isNullOrEmpty() &&
                !destination.value.isNullOrEmpty() &&
                isValidIban &&
                importe_centimos != null &&
                concept.length in 1..50 &&
                beneficiary.isNotEmpty() && (
                if (notify.value!!) {
                    (notifyEmail.isNotEmpty() || notifySms.isNotEmpty())
                } else {
                    // With notify off, the email and SMS fields are not checked.
                    true
                })
                &&
                (
                        if (isDireccionObligatoria) {
                            beneficiaryDirection.isNotEmpty() && beneficiaryLocality.isNotEmpty()
                        } else {
                            true
                        })
    }

    fun canConsultComission(): Boolean {
        // Needs neither IBAN validity nor a concept, unlike btnEnabled.
        return !destination.value.isNullOrEmpty() && importe_centimos != null
    }
}
