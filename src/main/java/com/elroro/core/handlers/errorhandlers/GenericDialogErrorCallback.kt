/*
 * Runs when the error dialog is dismissed, and chooses where to go from the error's action. Every
 * path then finishes the handler's activity.
 */
package com.elroro.core.handlers.errorhandlers

import android.content.Intent
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CoreUtils

class GenericDialogErrorCallback(val error: BaseError, val observer: GenericDialogErrorObserver) : () -> Unit {
    override fun invoke() {
        when(error.action){
            // These actions navigate nowhere; only the finish at the end runs.
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION,
            ModelAction.Acciones.BUSINESS_ACTION->{

            }
            ModelAction.Acciones.BASE_SCREEN_ACTION->{
                // Both destinations clear the task and start a new one, so the chosen screen
                // becomes the only screen on the back stack.
                if(CoreUtils.session().isLogged()){
                    CoreIntegrator.getNavigationProvider().overview(observer.handler.activity!!, mutableListOf(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                }else{
                    CoreIntegrator.getNavigationProvider().login(observer.handler.activity!!, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            ModelAction.Acciones.EXIT_ACTION ->{
                CoreUtils.cache().clearCacheSession()
                CoreUtils.navigation().login(observer.handler.activity!!)
            }
            else ->{
                CoreIntegrator.getCacheProvider().clearCacheSession()
                CoreIntegrator.getNavigationProvider().login(observer.handler.activity!!, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        observer.handler.activity?.finish()
    }

}
