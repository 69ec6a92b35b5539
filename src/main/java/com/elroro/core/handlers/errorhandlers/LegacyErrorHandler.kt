/*
 * Reacts to each error event from a view model: a timeout goes to the timeout navigation, and any
 * other action opens GenericErrorActivity carrying the error. The current activity is finished in
 * both cases. setup assigns the activity and view model before calling setupErrorHandling, which
 * reads them and observes errorEvent against the activity's lifecycle. Calling setupErrorHandling
 * a second time adds a second observer. The behaviour matches GenericActivityErrorHandler, so a
 * change made to one may be needed in the other.
 */
package com.elroro.core.handlers.errorhandlers

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.core.handlers.ErrorHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.errorhandling.GenericErrorActivity
import com.elroro.coreutils.CoreUtils

class LegacyErrorHandler : ErrorHandler {

    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        this.viewModel = viewModel
        setupErrorHandling()
    }

    var viewModel: BaseViewModel? = null
    var activity: BaseActivity? = null

    fun setupErrorHandling() {
        viewModel?.errorEvent?.let {
            it.observe(
                activity as LifecycleOwner,
                object : Observer<Event<BaseError>> {
                    override fun onChanged(event: Event<BaseError>) {
                        // Only unconsumed event content is acted on.
                        event.getContentIfNotHandled()?.let { baseError ->
                            when(baseError.action){
                                ModelAction.Acciones.TIMEOUT_EXIT_ACTION->{
                                    CoreUtils.navigation().timeOut(activity!!)
                                }
                                else -> {
                                    // putExtra returns the same Intent, so the chained result is
                                    // the intent that gets launched.
                                    val intent = Intent(
                                        activity,
                                        GenericErrorActivity::class.java
                                    ).putExtra(GenericErrorActivity.PARAM_BASE_ERROR, baseError)
                                    ContextCompat.startActivity(
                                        activity as Context,
                                        intent,
                                        null
                                    )
                                }
                            }
                            // The finish runs after both branches.
                            activity?.finish()
                        }
                    }
                }
            )
        }

    }
}
