package com.elroro.core.handlers.errorhandlers

import com.elroro.core.handlers.ErrorHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

/**
 * Shows the errors of an operation in the error dialog; only a previous-screen error keeps the
 * screen, any other returns to the overview.
 */
class OperationErrorHandler : ErrorHandler {
    var activity: BaseActivity? = null

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        viewModel.errorEvent.observe(activity, OperationErrorObserver(this))
    }
}
