package com.elroro

import android.app.Activity
import android.content.Context
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.core.models.TalratiaModelAction
import com.elroro.screen.activity.NotificationActivity
import com.elroro.screen.activity.WaitingProgressInterface
import com.elroro.tordeto.activamovil.util.PersistenceManager
import com.elroro.tordeto.activamovil.vo.NotificationVO
import com.elroro.vo.CuentaVO
import com.elroro.vo.LabelValueVO
import com.elroro.vo.TarjetaVO
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

/**
 * What the legacy screens of the library ask of the app (CoreUtils hands each call on).
 */
interface CoreIntegrationInterface {
    fun exit(currentActivity: Activity)
    fun getVariante(): String
    fun getPlatform(): String
    fun getVendor(): String
    fun getDevName(): String
    fun registrarEvento(event: String)
    fun registrarEvento(evento: String, timed: Boolean)
    fun registrarEvento(eventName: String, params: Hashtable<*, *>)
    fun registrarEvento(evAvisosConsultaConfiguracion: String, pResultadoOperacion: String?, vKo: String)
    fun endTimedEvent(evento: String?, params: Hashtable<String, String>?)
    fun crashLyticsLog(log: String)
    fun crashLyticsLogException(ex: Throwable?)
    fun crashLyticsBool(key: String?, value: Boolean)
    fun getCuentas(): Vector<CuentaVO>
    fun getTarjeta(tarjetaCargo: String?): TarjetaVO
    fun getCuenta(cuentaCargo: String): CuentaVO?
    fun newHashtable2LabeValue(ht: Hashtable<String, Any>): ArrayList<LabelValueVO>
    fun getMarcarLeidoURL(): String
    fun getNotificationsId(): String
    fun checkTimeoutResult(self: Context, actionToBeDoneOnExit: ModelAction.Acciones): Boolean
    fun launchDefaultNotificationBehaviour(context: Context?, whichWallet: String?, nvoNotification: NotificationVO?)
    fun configFirebase(notificationActivity: NotificationActivity, version: String)
    fun home(context: Context, enter: Boolean, index: Int)
    fun mostrarCatalogoSeguros(context: Context?, wInterface: WaitingProgressInterface?)
    fun editActivityAction(context: Context?)
    fun changeLang(newBase: Context, locale: String): Context
    fun getLocale(): String
    fun setLocale()
    fun getUrlServicioImagenesTarjetas(): Any
    fun checkLastActivity(baseActivity: Activity): Boolean
    fun getCarteraValores(): Vector<*>
    fun getApplicationContext(): Context
    fun isSessionReadyToRun(a: Activity): Boolean
    fun isRelease(): Boolean
    fun getGcmSenderId(): String
    fun getPersistenceManager(): PersistenceManager
    fun getApplicationBranding(): String
    fun getInternalContext(): Context
    fun start(currentActivity: Activity, token: String?)
    fun invalidateCache()
    fun getSystemProperty(s: String?): String?
    fun copyToClipboard(context: Context, label: String, textToCopy: String)
    fun startInstalledAppDetailsActivity(context: Context?)
    fun evaluateRisk(modelAction: TalratiaModelAction?, commandName: String?)
}
