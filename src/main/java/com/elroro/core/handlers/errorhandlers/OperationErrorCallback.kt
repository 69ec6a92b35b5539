/*
 * Runs when an operation error dialog is dismissed. A previous-screen action keeps the user on the
 * current screen. Any other action clears the cache and restarts at the overview screen.
 */
package com.elroro.core.handlers.errorhandlers

import android.content.Intent
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseError

class OperationErrorCallback(val error: BaseError, val observer: OperationErrorObserver) : () -> Unit {
    override fun invoke() {
        when(error.action){
            // The activity is not finished here, so the user stays on the screen that failed.
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION->{

            }
            else ->{
                // Calls clearCache, not clearCacheSession, then opens the overview screen in a new
                // task that replaces the current one.
                CoreIntegrator.getCacheProvider().clearCache()
                CoreIntegrator.getNavigationProvider().overview(observer.handler.activity!!, listOf(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                observer.handler.activity?.finish()
            }
        }
    }

}
