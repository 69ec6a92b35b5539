/*
 * Activity base with a lateinit view model that must be set before observeLoading, which maps each
 * non-null loading value to showLoading or hideLoading.
 */
package com.elroro.coreui.base

import androidx.lifecycle.Observer

abstract class BaseViewModelActivity<T : BaseViewModel>: BaseActivity() {
    lateinit var mViewModel: T

    fun observeLoading() {
        mViewModel.isLoading().let{
            it.observe(this, Observer<Boolean> {
                it?.let { isLoading ->
                    if (isLoading) showLoading() else hideLoading()
                }
            })
        }
    }
}
