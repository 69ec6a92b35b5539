/*
 * Shows the error's popup through the handler's activity. GenericDialogErrorCallback decides what
 * happens after the dialog.
 */
package com.elroro.core.handlers.errorhandlers

import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils

class GenericDialogErrorObserver(val handler: GenericDialogErrorHandler) :
    Observer<Event<BaseError>> {
    override fun onChanged(event: Event<BaseError>) {
        event.getContentIfNotHandled()?.let { baseError ->
            if (baseError.action == ModelAction.Acciones.TIMEOUT_EXIT_ACTION) {
                // There is no early return, so a timeout also shows the dialog after the timeout
                // navigation.
                CoreUtils.navigation().timeOut(handler.activity!!)
            }
            handler.activity?.showDialogError(
                baseError.popup,
                GenericDialogErrorCallback(baseError,this)
            )
        }
    }
}
