/*
 * Drives a transfer screen by keeping one TransferRequest in LiveData, exposing screen state and
 * one-shot Events, and running model actions for the commission lookup and for the transfer
 * itself. The pre-transfer path shows the transferring dialog and asks for the commission. On
 * success it either transfers at once when the commission is exactly zero or asks for
 * confirmation, and on error it also falls back to confirmation. Listener callbacks publish with
 * postValue while entry points write with value, so those entry points must run on the main
 * thread. Each notification change ends by raising a refresh-button Event so the view re-reads
 * btnEnabled.
 */
package com.fendalor.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.fendalor.modelactions.ConsultaComisionTransferenciasModelAction
import com.fendalor.modelactions.TransferenciasModelAction
import com.fendalor.models.ConsultaComisionTransferenciasModel
import com.fendalor.models.TransferRequest
import com.fendalor.models.TransferenciasModel

class TransfersViewModel : BaseViewModel() {
    companion object {
        /**
         * These are the notification types accepted by notificatioTypeChanged and stored in the
         * request's notifyType.
         */
        const val TRANSFER_NOTIFICATION_TYPE_EMAIL = 1
        const val TRANSFER_NOTIFICATION_TYPE_SMS = 2
        /**
         * setComissionHelper posts these codes: SAVE for a nonzero commission, DEFAULT when no
         * commission or amount is known, and IS_0 for a zero commission.
         */
        const val COMISSION_HELPER_SAVE = 1
        const val COMISSION_HELPER_DEFAULT = 2
        const val COMISSION_HELPER_IS_0 = 3
    }

    var transferRequest: MutableLiveData<TransferRequest> = MutableLiveData()
    var refreshButtonStatus: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var showComissionLayout: MutableLiveData<Boolean> = MutableLiveData()
    var showComissionLoading: MutableLiveData<Boolean> = MutableLiveData()
    var showComissionHelper : MutableLiveData<Int> = MutableLiveData()
    var comission: MutableLiveData<ConsultaComisionTransferenciasModel> = MutableLiveData()
    /**
     * Unlike its neighbours this starts at false, so observers get a value before any commission
     * lookup.
     */
    var showDireccionObligatoria: MutableLiveData<Boolean> = MutableLiveData(false)
    var showTransferingDialog: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var showConfirmationDialog: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var transferSuccessEvent: MutableLiveData<Event<TransferenciasModel>> = MutableLiveData()
    var transferResult: MutableLiveData<TransferenciasModel> = MutableLiveData()
    var favoritoId: MutableLiveData<String> = MutableLiveData()
    var favoritoDesc: MutableLiveData<String> = MutableLiveData()

    init {
        // Starting with an empty request lets btnEnabled and the let blocks below find a value
        // from the first call.
        transferRequest.value = TransferRequest()
        refreshButtonStatus()
    }

    // region button management

    /**
     * Button is enabled if request is well formated
     */
    fun btnEnabled(): Boolean {
        transferRequest.value?.let {
            return it.btnEnabled()
        }
        return false
    }

    // endregion

    // region comission

    /**
     * Consult comission is allowed if request is well formated
     */
    fun consultComission(fromPreTransfer: Boolean = false) {
        transferRequest.value?.let {
            if (it.canConsultComission()) {
                showComissionLayout.value = true
                showComissionLoading.value = true
                val requestModelAction = object : ErrorModelListener<ConsultaComisionTransferenciasModel> {
                    override fun onErrorProcessData(error: BaseError) {
                        comission.postValue(null)
                        showComissionLayout.postValue(false)
                        errorHandling(error)
                        if (fromPreTransfer){
                            showTransferingDialog.postValue(Event(false))
                            showConfirmationDialog.postValue(Event(true))
                        }
                    }

                    override fun onSuccessProcessData(result: ConsultaComisionTransferenciasModel?) {
                        comission.postValue(result)
                        showComissionLoading.postValue(false)
                        showComissionLayout.postValue(result?.importe_centimos != null)
                        showDireccionObligatoria.postValue(result?.direccionObligatoria)
                        // Writes onto the current request instance directly, so observers of
                        // transferRequest are not notified of this change.
                        it.isDireccionObligatoria = result?.direccionObligatoria ?: false
                        if (fromPreTransfer){
                            showTransferingDialog.postValue(Event(false))
                            // Only exactly 0 cents skips confirmation and transfers with no new
                            // dialog Event, while a null amount or a value such as 150 posts the
                            // confirmation Event.
                            if (result?.importe_centimos == 0.toLong()) {
                                executeTransfer(false)
                            } else {
                                showConfirmationDialog.postValue(Event(true))
                            }
                        }
                    }
                }
                ConsultaComisionTransferenciasModelAction(it, requestModelAction).execute()
                // Reads comission.value at this moment, and values posted by the callbacks above
                // are applied later on the main thread, so it reflects the previous lookup.
                setComissionHelper()
            }
        }
    }

    // endregion

    // region transfer

    /**
     * Execute pre transfer management
     */
    fun executePreTransfer() {
        // Set synchronously so the dialog Event is published before the lookup starts.
        showTransferingDialog.value = Event(true)
        consultComission(true)
    }

    /**
     * Execute transfer with the current request
     */
    fun executeTransfer(dialog: Boolean = true) {
        // The zero-commission path passes false because it has just hidden the dialog itself.
        if (dialog) showTransferingDialog.postValue(Event(true))
        // Throws if the request was ever set to null, and relies on init having created one.
        transferRequest.value!!.let {
            val requestModelAction = object : ErrorModelListener<TransferenciasModel> {
                override fun onErrorProcessData(error: BaseError) {
                    showTransferingDialog.postValue(Event(false))
                    errorHandling(error)
                }

                override fun onSuccessProcessData(result: TransferenciasModel?) {
                    result?.apply {
                        // Copies the favourite id and description onto the result so success
                        // observers receive them together.
                        favoritoId = this@TransfersViewModel.favoritoId.value
                        favoritoDesc = this@TransfersViewModel.favoritoDesc.value
                        transferSuccessEvent.postValue(Event(this))
                    }
                    // Posted even when the result is null, whereas the success Event is raised
                    // only for a non-null result.
                    transferResult.postValue(result)
                }
            }
            TransferenciasModelAction(it, requestModelAction).execute()
        }
    }

    // endregion

    // region notification

    /**
     * Manage type of notification
     *
     * @param type 1 if email. 2 if SMS
     */
    fun notificatioTypeChanged(type: Int) {
        // Clears the contact field of the channel not chosen, while any other type changes nothing
        // but still refreshes the button.
        if (type == TRANSFER_NOTIFICATION_TYPE_EMAIL) {
            transferRequest.value?.notifyType?.value = type
            transferRequest.value?.notifySms = ""
        } else if (type == TRANSFER_NOTIFICATION_TYPE_SMS) {
            transferRequest.value?.notifyType?.value = type
            transferRequest.value?.notifyEmail = ""
        }
        refreshButtonStatus()
    }

    fun notificationChecked(checked: Boolean) {
        transferRequest.value?.notify?.value = checked
        refreshButtonStatus()
    }

    // endregion

    // region others

    fun refreshButtonStatus() {
        // A new Event is set on each call, so observers receive a fresh object even though the
        // payload is always true.
        refreshButtonStatus.value = Event(true)
    }

    fun setComissionHelper(){
        comission.value?.let {
            // For example, a null amount gives DEFAULT, 0 gives IS_0, and 500 gives SAVE.
            if (it.importe_centimos == null){
                showComissionHelper.postValue(COMISSION_HELPER_DEFAULT)
            } else if (it.importe_centimos == 0.toLong()){
                showComissionHelper.postValue(COMISSION_HELPER_IS_0)
            } else {
                showComissionHelper.postValue(COMISSION_HELPER_SAVE)
            }
        } ?: kotlin.run {
            showComissionHelper.postValue(COMISSION_HELPER_DEFAULT)
        }
    }

    // endregion
}
