package com.elroro.core.handlers

import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

/**
 * Shows the loading state of a view model on the screen that shows it.
 */
interface LoadingHandler {
    fun setup(activity: BaseActivity, viewModel: BaseViewModel)
}
