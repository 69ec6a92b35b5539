/*
 * Shows an error screen built from a BaseError that arrives in the launching Intent under
 * PARAM_BASE_ERROR. The popup's title and text replace the layout defaults only when they are
 * non-empty, and the error's action is saved in a field. A Lottie animation is loaded from an
 * asset into the error view. When the retry view is clicked, retryClicked turns the saved action
 * into navigation (login, timeout, overview or none) and then closes this activity.
 */
package com.elroro.coreui.errorhandling

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CoreUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory

class GenericErrorActivity : BaseActivity() {
    override var hasActionBar: Boolean = false

    var action: ModelAction.Acciones? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_error)
        // Cogemos la información de la Intent
        if (intent.hasExtra(PARAM_BASE_ERROR)) {
            // If the extra is missing or is not a BaseError, this is null, so the default texts
            // stay and the action stays null.
            val baseError = intent.extras!![PARAM_BASE_ERROR] as? BaseError
            // Establecemos pantalla
            val popup = baseError?.popup
            if (popup != null) {
                if (!popup.popupText.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tvText).text = popup.popupText
                }
                if (!popup.popupTitle.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tvTitle).text = popup.popupTitle
                }
            }
            //Guardamos la accion del popup
            if (baseError != null) {
                action = baseError.action
            }
        }
        LottieCompositionFactory.fromAsset(this, "mobile-error-scene.json")
            .addListener { result -> findViewById<LottieAnimationView>(R.id.lavError).setComposition(result) }
    }

    /**
     * Click en el boton de reitentar petición
     */
    fun retryClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // With no saved action the click does nothing at all, and the activity is not finished
        // either.
        action?.let {
            when (it) {
                ModelAction.Acciones.EXIT_ACTION -> {
                    // The exit action clears the session cache before going to login, while the
                    // timeout action only navigates.
                    CoreUtils.cache().clearCacheSession()
                    CoreUtils.navigation().login(this)
                }
                ModelAction.Acciones.PREVIOUS_SCREEN_ACTION, ModelAction.Acciones.BUSINESS_ACTION -> {
                    // Solamente llamamos a finish y cerramos este activity
                }
                ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> {
                    CoreUtils.navigation().timeOut(this)
                }
                ModelAction.Acciones.BASE_SCREEN_ACTION -> {
                    // Logged-in users go to the overview and everyone else goes to login, and both
                    // routes use CLEAR_TASK with NEW_TASK so the old task stack is removed.
                    if (CoreUtils.session().isLogged()) {
                        CoreIntegrator.getNavigationProvider().overview(
                            this,
                            mutableListOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } else {
                        CoreIntegrator.getNavigationProvider().login(
                            this,
                            listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
                else -> {
                    // Default action, return to login
                    CoreIntegrator.getCacheProvider().clearCacheSession()
                    // Any other action clears the session cache through CoreIntegrator and then
                    // goes to login with a cleared task.
                    CoreIntegrator.getNavigationProvider().login(
                        this,
                        listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            // This runs after every branch, so the previous-screen and business actions just close
            // this screen and show whatever lies below it.
            this.finish()
        }
    }

    companion object {
        /**
         * Intent extra key that callers must use to pass the BaseError.
         */
        const val PARAM_BASE_ERROR = "GenericErrorActivity.PARAM_BASE_ERROR"
    }
}
