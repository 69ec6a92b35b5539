/*
 * Activity base whose subclass supplies the view model; observeLoading maps each non-null loading
 * value to showLoading or hideLoading.
 */
package com.elroro.coreui.base

import androidx.lifecycle.Observer

abstract class BaseKoinActivity<T : BaseViewModel>: BaseActivity() {
    abstract val mViewModel: T

    fun observeLoading() {
        mViewModel.isLoading().observe(this, Observer<Boolean> {
            it?.let { isLoading ->
                if (isLoading) showLoading() else hideLoading()
            }
        })
    }
}
