package com.elroro.core.handlers.errorhandlers

import com.elroro.core.handlers.ErrorHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

/**
 * Shows the view model's errors in the error dialog; its dismissal routes by the error's action.
 */
class GenericDialogErrorHandler : ErrorHandler {
    var activity: BaseActivity? = null

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        viewModel.errorEvent.observe(activity, GenericDialogErrorObserver(this))
    }
}
