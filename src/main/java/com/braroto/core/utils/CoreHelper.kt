/*
 * A singleton of app-wide helpers: many members only forward to the session, analytics, crash-log,
 * locale and intent helpers, and several return fixed strings. Account and securities lists come
 * from the OverviewModel cached under "CACHE_OVERVIEW". Each access reads the cache again, so
 * callers see whatever overview was last stored there. Screen changes build an intent through
 * IntentHelper and start it on the caller's context. The device vendor is built from system
 * properties read by running the getprop command.
 */
package com.braroto.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.Braroto
import com.braroto.core.application.bankHost
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.overview.models.OverviewModel
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CoreUtils
import com.elroro.tordeto.activamovil.util.PersistenceManager
import com.elroro.tordeto.activamovil.vo.NotificationVO
import com.elroro.screen.activity.NotificationActivity
import com.elroro.vo.CarteraValoresVO
import com.elroro.vo.CuentaVO
import com.elroro.vo.LabelValueVO
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

object CoreHelper {

    fun changeLang(newBase: Context, locale: String): Context {
        return CoreIntegrator.getLocaleProvider().setLocale(newBase, locale)
    }

    fun checkLastActivity(baseActivity: Activity): Boolean {
        return SessionUtil.checkLastActivity(baseActivity)
    }

    fun checkTimeoutResult(self: Context, actionToBeDoneOnExit: ModelAction.Acciones): Boolean {
        return SessionUtil.checkTimeoutResult(self, actionToBeDoneOnExit)
    }

    fun configFirebase(notificationActivity: NotificationActivity, version: String) {
        AnalyticsUtil.configFirebase(notificationActivity, version)
    }

    fun crashLyticsLog(log: String) {
        BrarotoCrashlytics.log(log)
    }

    fun editActivityAction(context: Context?) {
    }

    fun exit(currentActivity: Activity) {
        currentActivity.startActivity(
            IntentHelper.startActivityIntent(
                currentActivity
            )
        )
    }

    fun getApplicationBranding(): String {
        return "N"
    }

    /**
     * Throws if Braroto.application is null, because the cast is to a non-null Context.
     */
    fun getApplicationContext(): Context = Braroto.application as Context

    /**
     * On a cache miss, or when carterasValores is null, this returns a new empty vector rather
     * than null.
     */
    fun getCarteraValores(): Vector<CarteraValoresVO> {
        val vector = Vector<CarteraValoresVO>()
        val model = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)
        model?.carterasValores?.let { vector.addAll(it) }
        return vector
    }

    fun getCuenta(numeroCuenta: String?): CuentaVO? {
        var cuenta: CuentaVO? = null
        return cuenta
    }

    /**
     * On a cache miss or null accounts, orEmpty yields an empty vector; otherwise each
     * AccountModel is mapped in order through getCuentaVO.
     */
    fun getCuentas(): Vector<CuentaVO> {
        return Vector(CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)?.accounts.orEmpty().map { it.getCuentaVO() })
    }

    fun getDevName(): String {
        try {
            // Concatenating onto a string turns a null Build.MODEL into the text "null" instead of
            // throwing.
            return "" + Build.MODEL
        } catch (e: Exception) {
            return "Android"
        }
    }

    fun getGcmSenderId(): String {
        return "YOUR_GCM_SENDER_ID"
    }

    /**
     * Builds a new locale-applied application context on every call, using the locale currently
     * reported by the provider.
     */
    fun getInternalContext(): Context {
        return CoreIntegrator.getLocaleProvider()
            .setLocale(getApplicationContext(), getLocale())
    }

    fun getLocale(): String {
        return CoreIntegrator.getLocaleProvider().getLocale().toString()
    }

    fun getMarcarLeidoURL(): String {
        return bankHost("https://movilidad.bank.example/api/v2/marcarleido")
    }

    fun getNotificationsId(): String {
        return "ngb_bm_gcm"
    }

    fun getPersistenceManager(): PersistenceManager {
        // The !! throws a NullPointerException when either the application or its persistence
        // manager is null.
        return Braroto.application?.persistenceManager!!
    }

    fun getPlatform(): String {
        return "ANDROID"
    }

    /**
     * Returns only the first line of the command's output, or null if there is no line or an
     * IOException occurs while starting or reading it.
     */
    fun getSystemProperty(propName: String?): String? {
        var reader: BufferedReader? = null
        var line: String?
        try {
            reader = BufferedReader(
                InputStreamReader(
                    Runtime.getRuntime().exec("getprop $propName").getInputStream()
                ),
                1024
            )
            line = reader.readLine()
            // The finally block closes the reader a second time, and any IOException from that
            // close is swallowed.
            reader.close()

        } catch (e: IOException) {
            line = null

        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (closeError: IOException) {
                    // closing failures are ignored
                }
            }
        }
        return line
    }

    /**
     * Example: manufacturer "HUAWEI" with brand "HONOR" gives "HUAWEI HONOR", while "samsung" with
     * "samsung" gives "samsung". The comparison is case-sensitive, and "Google" is used only when
     * the manufacturer lookup returns null.
     */
    fun getVendor(): String {
        val manufacturer = getSystemProperty("ro.product.manufacturer") ?: "Google"
        val brand = getSystemProperty("ro.product.brand") ?: ""

        return if (brand.isNotEmpty() && brand != manufacturer) {
            "$manufacturer $brand"
        } else {
            manufacturer
        }
    }

    fun getVariante(): String {
        return "ANDROID"
    }

    /**
     * Only index is passed to the overview intent.
     */
    fun home(context: Context, enter: Boolean, index: Int) {
        context.startActivity(
            IntentHelper.overviewActivityIntent(
                context,
                index = index
            )
        )
    }

    fun isRelease(): Boolean {
        return true
    }

    fun isSessionReadyToRun(a: Activity): Boolean {
        return SessionUtil.isSessionReadyToRun(a)
    }

    /**
     * A null or non-mailbox notification opens the start screen, while mailbox notifications open
     * a VIEW intent on the buzon URI. A null context means nothing is started.
     */
    fun launchDefaultNotificationBehaviour(
        notificationActivity: Context?,
        o: String?,
        notificationVO: NotificationVO?
    ) {
        if (notificationVO?.isType("urn:bm:mailbox") != true) {
            notificationActivity?.startActivity(
                IntentHelper.startActivityIntent(
                    notificationActivity
                )
            )
        } else {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("bank.example://buzon")
            notificationActivity?.startActivity(intent)
        }
    }

    /**
     * Keys are sorted in natural String order, so "10_a" comes before "2_b". Each key's label is
     * the text after its last underscore: "X_saldo" gives "saldo", a key without an underscore is
     * used whole, and a key ending in "_" gets an empty label.
     */
    fun newHashtable2LabeValue(ht: Hashtable<String, Any>): ArrayList<LabelValueVO> {
        val keys: Array<String> = ht.keys.toTypedArray()
        keys.sort()
        val summaryList = ArrayList<LabelValueVO>()
        for (s in keys) {
            // An exception on one entry is printed and that entry is skipped, so the remaining
            // entries are still added.
            try {
                val vo = ht[s].toString()
                if (s.endsWith("_")) {
                    summaryList.add(LabelValueVO("", vo))

                } else {
                    val etiqueta = s.substring(s.lastIndexOf('_') + 1)
                    summaryList.add(LabelValueVO(etiqueta, vo))
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return summaryList
    }

    fun registrarEvento(event: String) {
        AnalyticsUtil.registerEvent(event)
    }

    fun registrarEvento(evento: String, timed: Boolean) {
        AnalyticsUtil.registerEvent(evento, timed)
    }

    fun registrarEvento(eventName: String, params: Hashtable<String, String>?) {
        AnalyticsUtil.registerEvent(eventName, params)
    }

    /**
     * Passes the event name, the operation result and vKo to AnalyticsUtil in that same order.
     */
    fun registrarEvento(evAvisosConsultaConfiguracion: String, pResultadoOperacion: String?, vKo: String) {
        AnalyticsUtil.registerEvent(evAvisosConsultaConfiguracion, pResultadoOperacion, vKo)
    }

    fun setLocale() {
        CoreIntegrator.getLocaleProvider().setLocale(Braroto.application as Context)
    }

    /**
     * The token is passed to the start intent, and it may be null.
     */
    fun start(currentActivity: Activity, token: String?) {
        currentActivity.startActivity(
            IntentHelper.startActivityIntent(
                currentActivity,
                token = token
            )
        )
    }

    fun getUrlServicioImagenesTarjetas(): Any {
        return bankHost("https://movilidad.bank.example/api/v1/cards/")
    }
}
