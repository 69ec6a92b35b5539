/*
 * Decides whether the user's session is still usable and opens the timeout screen when it is not.
 * Idle time comes from the last-activity timestamp cached in GlobalCache and is compared against a
 * 300000 ms limit. isSessionReadyToRun combines that with the login, provisioning, key and cached
 * overview checks. checkLastActivity(activity) starts the timeout activity through statusERROR
 * when that result is false. checkTimeoutResult does the same for a timeout action from the
 * network layer.
 */
package com.braroto.core.utils

import android.app.Activity
import android.content.Context

import androidx.core.content.ContextCompat

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.GlobalCache
import com.braroto.core.application.wrappers.LastTimeWrapper
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.overview.models.OverviewModel
import com.elroro.CoreIntegrator
import com.elroro.core.providers.SessionProvider
import com.elroro.tordeto.activamovil.controller.ActivaController

import es.tordeto.util.KeyManager

import java.util.Date

object SessionUtil : SessionProvider {

    const val SHARED = "SHARED"
    const val NLICENCIA = "NLICENCIA"

    /**
     * Review if the diff between the last action executed and the current is out of time
     */
    private fun checkLastActivity(): Boolean {
        // This is true only when more than 300000 ms have passed. timeDiff is 0 when no timestamp
        // is cached, so a missing timestamp never counts as expired.
        return timeDiff > 300000L
    }

    /**
     * Launch the SessionTimeOutAction
     *
     * @param context
     * Context
     */
    private fun statusERROR(context: Context) {
        BrarotoCrashlytics.log("Ejecutando SessionTimeOutAction")
        ContextCompat.startActivity(context, IntentHelper.timeOutActivity(context),null)
    }

    /**
     * Check if the time since the last activity is out of the session time
     *
     * @param activity
     * Activity
     * @return boolean
     */
    fun checkLastActivityOutOfTime(
        activity: Activity?
    ): Boolean {
        val time = Date().time
        val diff = timeDiff
        // This must match the limit in checkLastActivity(). Otherwise isSessionExpired and
        // isSessionReadyToRun disagree about the same idle time.
        val out = diff > 300000L
        // description of the check; built but not used
        var name = "NO_ACTIVITY"
        if (activity != null){
            name = activity.javaClass.toString()
        }
        name += " [CurrentTime: $time] [LastActivityTime: ${GlobalCache.getInstance().get("CACHE_LAST_ACTIVITY_TIME", LastTimeWrapper::class.java)?.lastTime} ] Diff: $diff"
        return out
    }

    /**
     * Check if the given action is TimeoutActionException and do all related stuff
     *
     * @param context
     * Context
     * @return boolean
     */
    fun checkTimeoutResult(
        context: Context,
        accion: ModelAction.Acciones
    ): Boolean {
        //If the time is out, launch to SessionTimeOutActivity
        val isOut = ModelAction.Acciones.TIMEOUT_EXIT_ACTION == accion
        if (isOut) {
            statusERROR(context)
            // A false result tells the caller that the timeout screen has already been started.
            return false
        }
        return true
    }

    val pinLength: Int
        get() {
            val value = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("PIN_LENGTH")
            // Falls back to 4 when no PIN_LENGTH is stored. A stored value that is not a number
            // makes toInt throw NumberFormatException.
            return value?.toInt() ?: 4
        }

    val timeDiff: Long
        get() {
            val time = Date().time
            val lastActivityTime = GlobalCache.getInstance().get("CACHE_LAST_ACTIVITY_TIME", LastTimeWrapper::class.java)?.lastTime
            var diff: Long =  0
            if (lastActivityTime != null) {
                // For example, last activity at 1000 and now at 301500 gives 300500, which is over
                // the limit.
                diff = time - lastActivityTime
            }
            return diff
        }

    override fun isLogged(): Boolean {
        val pin = GlobalCache.getInstance().pin
        // An empty PIN counts as logged out, the same as a missing one.
        return pin != null && pin != ""
    }

    override fun isProvisioned(): Boolean{
        // Only the presence of both stored forms is checked, not their content.
        return CoreIntegrator.getPreferenceProvider().getForm(NLICENCIA) != null &&
                CoreIntegrator.getPreferenceProvider().getForm(SHARED) != null
    }

    override fun isSessionExpired(): Boolean{
        return checkLastActivity() && isLogged()
    }

    fun isSessionReadyToRun(activity: Activity): Boolean{
        var sessionReady : Boolean = !checkLastActivityOutOfTime(activity)

        if (sessionReady) {
            val activa = ActivaController.getInstance(activity)
            val paramConfig = activa.parametrosConfiguracion
            // Login holds either through the controller's own logged state with configuration
            // loaded, or through a cached PIN plus provisioning data.
            val providerData = (activa.loged && paramConfig != null) || (isLogged() && isProvisioned())

            val key = KeyManager.getInstance().key
            val keyIsOk = providerData && key != null && !key.isEmpty()
            val overview = GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java)
            val accounts = overview?.accounts

            // Even with valid login and key, the session is ready only when the cached overview
            // has accounts. A missing overview therefore also leads to the timeout screen through
            // checkLastActivity(activity).
            sessionReady = keyIsOk && accounts != null
        }

        if (!sessionReady) {
            // The expiry event is recorded on every failure, whether the cause was idle time or
            // missing data.
            AnalyticsUtil.registerEvent("Sesion_Expirada")
        }
        return sessionReady
    }

    fun checkLastActivity(activity: Activity) : Boolean{
        val sessionReadyToRun = isSessionReadyToRun(activity)
        if (!sessionReadyToRun) statusERROR(activity)
        return sessionReadyToRun
    }
}
