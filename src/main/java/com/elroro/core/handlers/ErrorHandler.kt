package com.elroro.core.handlers

import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

/**
 * Routes the errors of a view model on the screen that shows it.
 */
interface ErrorHandler {
    fun setup(activity: BaseActivity, viewModel: BaseViewModel)
}
