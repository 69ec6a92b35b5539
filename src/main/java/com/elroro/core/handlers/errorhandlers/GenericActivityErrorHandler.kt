/*
 * Turns each error event from a view model into a screen change and then closes the current
 * activity. The timeout action goes to the timeout navigation, and every other action opens
 * GenericErrorActivity with the error attached. setup must run first: it stores the activity and
 * view model that setupErrorHandling reads, then registers the observer. The observer is tied to
 * the activity's lifecycle, so events only arrive while that activity is active.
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

class GenericActivityErrorHandler : ErrorHandler {


    override fun setup(activity: BaseActivity, viewModel: BaseViewModel) {
        this.activity = activity
        this.viewModel = viewModel
        setupErrorHandling()
    }

    var viewModel: BaseViewModel? = null
    var activity: BaseActivity? = null

    /**
     * If viewModel or its errorEvent is null, no observer is registered and errors from that view
     * model go unhandled.
     */
    fun setupErrorHandling() {
        viewModel?.errorEvent?.let {
            it.observe(
                activity as LifecycleOwner,
                object : Observer<Event<BaseError>> {
                    override fun onChanged(event: Event<BaseError>) {
                        // Work happens only when getContentIfNotHandled returns content, so an
                        // event that was already consumed is skipped.
                        event.getContentIfNotHandled()?.let { baseError ->
                            when(baseError.action){
                                ModelAction.Acciones.TIMEOUT_EXIT_ACTION->{
                                    CoreUtils.navigation().timeOut(activity!!)
                                }
                                else-> {
                                    val intent = Intent(
                                        activity,
                                        GenericErrorActivity::class.java
                                    ).apply {
                                        // The error travels under PARAM_BASE_ERROR so the error
                                        // screen can read it back.
                                        putExtra(
                                            GenericErrorActivity.PARAM_BASE_ERROR,
                                            baseError
                                        )
                                    }
                                    ContextCompat.startActivity(
                                        activity as Context,
                                        intent,
                                        null
                                    )
                                }
                            }
                            // Runs after both branches, so the activity that hit the error always
                            // closes once the next screen has been requested.
                            activity?.finish()
                        }
                    }
                }
            )
        }

    }
}
