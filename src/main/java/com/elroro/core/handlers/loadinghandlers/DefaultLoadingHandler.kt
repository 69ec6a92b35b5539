package com.elroro.core.handlers.loadinghandlers

import androidx.lifecycle.Observer
import com.elroro.core.handlers.LoadingHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModel

/**
 * The activity's loading overlay follows the view model's isLoading.
 */
class DefaultLoadingHandler : LoadingHandler {
    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        viewModel.isLoading().observe(activity, Observer<Boolean> { loading ->
            if (loading == true) activity.showLoading() else activity.hideLoading()
        })
    }
}
