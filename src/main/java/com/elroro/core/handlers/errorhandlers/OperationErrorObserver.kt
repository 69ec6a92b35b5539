/*
 * Shows each new error's popup and attaches an OperationErrorCallback, which acts once the dialog
 * is dismissed.
 */
package com.elroro.core.handlers.errorhandlers

import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils

class OperationErrorObserver(val handler: OperationErrorHandler) : Observer<Event<BaseError>> {
    override fun onChanged(event: Event<BaseError>) {
        event.getContentIfNotHandled()?.let { baseError ->
            if (baseError.action == ModelAction.Acciones.TIMEOUT_EXIT_ACTION) {
                // A timeout triggers the timeout navigation and the dialog is still shown.
                CoreUtils.navigation().timeOut(handler.activity!!)
            }
            handler.activity?.showDialogError(
                baseError.popup,
                OperationErrorCallback(baseError,this)
            )
        }
    }
}
