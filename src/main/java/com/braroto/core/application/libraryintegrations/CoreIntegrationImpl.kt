/*
 * Connects the core library's integration interface to this app. Most methods forward their
 * arguments unchanged to CoreHelper and return its result. A few work elsewhere: invalidateCache
 * clears the shared CoreUtils cache, copyToClipboard goes to DeviceUtils, mostrarCatalogoSeguros
 * runs a GardeLixActivityAction, and startInstalledAppDetailsActivity builds its own settings
 * intent. The class keeps no state of its own, so calls can come in any order.
 */
package com.braroto.core.application.libraryintegrations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.utils.CoreHelper
import com.elroro.CoreIntegrationInterface
import com.elroro.core.models.TalratiaModelAction
import com.elroro.coreutils.CoreUtils
import com.elroro.tordeto.activamovil.util.PersistenceManager
import com.elroro.tordeto.activamovil.vo.NotificationVO
import com.elroro.screen.activity.NotificationActivity
import com.elroro.screen.activity.WaitingProgressInterface
import com.elroro.utils.DeviceUtils
import com.elroro.vo.CuentaVO
import com.elroro.vo.LabelValueVO
import com.elroro.vo.TarjetaVO
import com.gardelix.actions.GardeLixActivityAction
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class CoreIntegrationImpl : CoreIntegrationInterface{

    override fun exit(currentActivity: Activity) {
        CoreHelper.exit(currentActivity)
    }

    override fun getVariante(): String = CoreHelper.getVariante()
    override fun getPlatform(): String = CoreHelper.getPlatform()
    override fun getVendor(): String = CoreHelper.getVendor()
    override fun getDevName(): String = CoreHelper.getDevName()

    override fun registrarEvento(event: String) {
        CoreHelper.registrarEvento(event)
    }

    override fun crashLyticsLog(log: String) {
        CoreHelper.crashLyticsLog(log)
    }

    /**
     *  Devuelve las cuentas
     */
    override fun getCuentas(): Vector<CuentaVO> {
        return CoreHelper.getCuentas()
    }

    override fun getTarjeta(tarjetaCargo: String?): TarjetaVO {
        TODO("not implemented")
    }

    /**
     * Devuelve la cuenta indicada
     */
    override fun getCuenta(cuentaCargo: String): CuentaVO? {
        return CoreHelper.getCuenta(cuentaCargo)
    }


    override fun newHashtable2LabeValue(ht: Hashtable<String, Any>): ArrayList<LabelValueVO> {
        return CoreHelper.newHashtable2LabeValue(ht)
    }

    override fun getMarcarLeidoURL(): String = CoreHelper.getMarcarLeidoURL()
    override fun getNotificationsId(): String  = CoreHelper.getNotificationsId()
    override fun checkTimeoutResult(self: Context, actionToBeDoneOnExit: ModelAction.Acciones): Boolean
            = CoreHelper.checkTimeoutResult(self, actionToBeDoneOnExit)
    override fun launchDefaultNotificationBehaviour(context: Context?, whichWallet: String?, nvoNotification: NotificationVO?)
        = CoreHelper.launchDefaultNotificationBehaviour(context, whichWallet, nvoNotification)
    override fun configFirebase(notificationActivity: NotificationActivity, version: String)
        = CoreHelper.configFirebase(notificationActivity, version)
    override fun home(context: Context, enter: Boolean, index: Int)
        = CoreHelper.home(context, enter, index)
    override fun mostrarCatalogoSeguros(context: Context?, wInterface: WaitingProgressInterface?) {
        // Builds the action with the fixed key "CatalogoSeguros" and a null third argument, and
        // runs it straight away. Both the context and the waiting-progress interface are passed
        // through as given, even when null.
        GardeLixActivityAction(context, "CatalogoSeguros", null, wInterface).execute()
    }
    override fun editActivityAction(context: Context?) {
        CoreHelper.editActivityAction(context)
    }

    override fun changeLang(newBase: Context, locale: String): Context = CoreHelper.changeLang(newBase, locale)

    override fun registrarEvento(evento: String, timed: Boolean) {
        CoreHelper.registrarEvento(evento, timed)
    }

    override fun registrarEvento(eventName: String, params: Hashtable<*, *>) {
        // CoreHelper expects a String-to-String table, but the interface allows any key and value
        // types. Any entry whose key or value is not a String is dropped silently. For example,
        // {"screen"="home", "count"=3} becomes {"screen"="home"}. An empty or fully filtered table
        // is still passed on, so the event is still recorded.
        val nvaHash = Hashtable<String, String>()
        for((k, v) in params){
            if(k is String && v is String){
                nvaHash[k] = v
            }
        }
        CoreHelper.registrarEvento(eventName, nvaHash)
    }

    override fun getLocale(): String {
        return CoreHelper.getLocale()
    }

    override fun registrarEvento(
        evAvisosConsultaConfiguracion: String, pResultadoOperacion: String?, vKo: String
    ) {
        CoreHelper.registrarEvento(evAvisosConsultaConfiguracion, pResultadoOperacion, vKo)
    }

    override fun setLocale() {
        CoreHelper.setLocale()
    }

    override fun getUrlServicioImagenesTarjetas(): Any {
        return CoreHelper.getUrlServicioImagenesTarjetas()
    }

    override fun checkLastActivity(baseActivity: Activity): Boolean = CoreHelper.checkLastActivity(baseActivity)

    override fun getCarteraValores(): Vector<*> = CoreHelper.getCarteraValores()

    override fun getApplicationContext(): Context = CoreHelper.getApplicationContext()

    override fun isSessionReadyToRun(a: Activity): Boolean = CoreHelper.isSessionReadyToRun(a)

    override fun isRelease(): Boolean = CoreHelper.isRelease()

    override fun getGcmSenderId(): String = CoreHelper.getGcmSenderId()

    override fun getPersistenceManager(): PersistenceManager = CoreHelper.getPersistenceManager()

    override fun getApplicationBranding(): String = CoreHelper.getApplicationBranding()

    override fun getInternalContext(): Context = CoreHelper.getInternalContext()

    override fun start(currentActivity: Activity, token: String?) {
        CoreHelper.start(currentActivity, token)
    }
    override fun invalidateCache() {
        // The whole shared CoreUtils cache is cleared, not one key. That includes entries other
        // integrations keep there, such as "CACHE_DOMICILIACIONES" and
        // "CACHE_FREQUENT_OPERATIONS", so those are rebuilt on their next read.
        CoreUtils.cache().clearCache()
    }

    override fun getSystemProperty(s: String?): String? = CoreHelper.getSystemProperty(s)

    /**
     * The interface order is (label, textToCopy), but DeviceUtils takes the text before the label.
     * Keep this swap if either signature changes.
     */
    override fun copyToClipboard(context: Context, label: String, textToCopy: String) =  DeviceUtils.copyToClipboard(context, textToCopy, label)

    override fun startInstalledAppDetailsActivity(context: Context?) {
        // A null context makes this a no-op.
        context?.let {
            // The intent opens the system settings screen for this app's own package, for example
            // the data "package:" followed by the package name. NEW_TASK is needed because the
            // context may not be an Activity. NO_HISTORY and EXCLUDE_FROM_RECENTS keep the
            // settings screen out of the back stack and the recent apps list after the user leaves
            // it.
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("package:${context.packageName}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
            it.startActivity(intent)
        }
    }

    override fun evaluateRisk(modelAction: TalratiaModelAction?, commandName: String?) {

    }

    override fun crashLyticsLogException(ex: Throwable?) {

    }

    override fun crashLyticsBool(key: String?, value: Boolean) {

    }

    override fun endTimedEvent(evento: String?, params: Hashtable<String, String>?) {

    }
}
