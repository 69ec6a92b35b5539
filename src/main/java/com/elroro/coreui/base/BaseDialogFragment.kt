/*
 * Dialog fragment base holding a lateinit view model and a tag, where getViewModel fetches any
 * ViewModel type scoped to this fragment through ViewModelProviders.
 */
package com.elroro.coreui.base

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

abstract class BaseDialogFragment<T : BaseViewModel> : DialogFragment() {

    lateinit var mViewModel: T

    var TAG: String = "BASE_DIALOG_FRAGMENT"

    inline fun <reified VM : ViewModel> getViewModel(): VM{
            return ViewModelProviders.of(this).get(VM::class.java)
    }
}
