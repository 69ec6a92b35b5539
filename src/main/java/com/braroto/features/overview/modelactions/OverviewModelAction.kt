/*
 * Loads the global position for the signed-in user and shares it through GlobalCache. execute
 * answers from the cache when a model is stored; otherwise it sends the login PIN and device
 * details to the server. onSuccess parses the response, starts a pocket query for every
 * multi-pocket card, caches the model and then notifies the listener. A missing PIN, or any
 * exception while handling a successful response, ends in an EXIT_ACTION error.
 */
package com.braroto.features.overview.modelactions

import android.os.Build

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.features.overview.models.ConsultaBolsillosVO
import com.braroto.features.overview.models.OverviewModel
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.elroro.utils.ParametrosBusqueda
import com.elroro.vo.BolsilloVO

import java.util.Hashtable

/**
 * listener may be null; the request, caching and analytics still run, but no result is delivered.
 */
class OverviewModelAction(@JvmField val listener: ErrorModelListener<OverviewModel>? = null) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "OverviewModelAction"
        const val PARAM_PIN = "PIN"
        const val PARAM_VERSION = "VERSION"
        const val PARAM_BUILD_VERSION = "BUILD_VERSION"
        const val PARAM_VARIANTE = "VARIANTE"
        const val PARAM_NETCONF = "NETCONF"
        const val PARAM_DEV_NAME = "DEVNAME"
        const val PARAM_VENDOR = "VENDOR"
        const val PARAM_PLATFORM = "PLATFORM"
        const val PARAM_SW_VERSION = "SW_VERSION"
        const val PARAM_TERMINAL_ID = "TERMINAL_ID"
        const val PARAM_ANDROID_DEVICE_OS_VERSION = "ANDROID_DEVICE_OS_VERSION"
        const val PARAM_NOTIFICACIONES_HABILITADAS = "NOTIFICACIONES_HABILITADAS"
        const val PARAM_FAVORITES_VERSION = "FAVORITOS_VERSION"
        const val PARAM_TOKEN = "TOKEN"
    }

    init {
        // Identificador de la operación
        commandName = "PosicionGlobal"
    }

    override fun onError(apant: Hashtable<String, Any?>, actionToBeDone: Acciones) {
        // Records the operation as failed before passing the server's popup data and the requested
        // action to the listener.
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdPosicionGlobal", AnalyticsEvents.getParamResultadoOperacionOk(false))

        listener?.onErrorProcessData(BaseError(actionToBeDone, apant.extractPopup()))
    }

    override fun execute() {
        // Clave del modelo en la caché global
        val cacheKey = "CACHE_OVERVIEW"

        // Without a stored PIN nothing is sent and the caller is told to exit.
        if (GlobalCache.instance.pin == null) {

            listener?.onErrorProcessData(BaseError(action = Acciones.EXIT_ACTION))

        } else {
            // A cached model is returned without a request. The key must match the literal saved
            // in onSuccess, or every call would go to the server.
            if (GlobalCache.instance.get(cacheKey, OverviewModel::class.java) != null) {

                listener?.onSuccessProcessData(GlobalCache.instance.get(cacheKey, OverviewModel::class.java))
            } else {
                // The fourteen parameters are added after initCommand and before startCommand.
                initCommand()

                addParameter(PARAM_PIN, GlobalCache.instance.pin)
                addParameter(PARAM_VERSION, "11.1.6")
                addParameter(PARAM_BUILD_VERSION, 1150703.toString())
                addParameter(PARAM_VARIANTE, "ANDROID")
                addParameter(PARAM_NETCONF, "MOBILE_NETWORK")
                addParameter(PARAM_DEV_NAME, DeviceUtils.deviceModel)
                addParameter(PARAM_VENDOR, DeviceUtils.deviceBrand)
                addParameter(PARAM_PLATFORM, "ANDROID")
                addParameter(PARAM_SW_VERSION, Build.VERSION.INCREMENTAL)
                addParameter(PARAM_TERMINAL_ID, DeviceUtils.deviceUUID)
                addParameter(PARAM_ANDROID_DEVICE_OS_VERSION, Build.VERSION.RELEASE)
                addParameter(PARAM_NOTIFICACIONES_HABILITADAS, "S")
                addParameter(PARAM_FAVORITES_VERSION, "2")
                addParameter(PARAM_TOKEN, "TRUE")
                startCommand()
            }
        }
    }

    /**
     * For each card whose isMultibolsillo is true, queries its pockets by card number; other cards
     * get no query. The callbacks write into that same card object, and the model saved in
     * GlobalCache shares those cards, so it holds whatever the callbacks write.
     */
    fun processMultibolsillos(om: OverviewModel) {
        om.cards.forEach {
            val busqueda = ParametrosBusqueda().apply {
                if (it.isMultibolsillo()) {
                    this.producto = it.numeroTarjeta
                    ConsultaBolsillosModelAction(
                        this,
                        object : ResultWithObjectModelActionListener {
                            override fun onErrorProcessData(pantalla: Hashtable<*, *>?, actionShouldBeDone: Acciones) {
                                // A failed query leaves the card with no pockets, dropping any it
                                // already had.
                                it.bolsillos.clear()
                            }

                            override fun onSuccessProcessData(result: Any) {
                                val modeloConsultaBolsillos = result as ConsultaBolsillosVO
                                val tarjetaMBmap: java.util.HashMap<Int, BolsilloVO> = java.util.HashMap<Int, BolsilloVO>()
                                val bolsillos: List<BolsilloVO>? = modeloConsultaBolsillos.bolsillos
                                // Pockets are keyed by bolsilloId, so with a repeated id the later
                                // one wins; a null list adds nothing.
                                bolsillos?.forEach { tarjetaMBmap[it.bolsilloId] = it }
                                // putAll merges rather than replaces, keeping pockets already
                                // stored under ids absent from this response.
                                it.bolsillos.putAll(tarjetaMBmap)
                            }

                        }
                    ).execute()
                }
            }
        }
    }

    override fun onSuccess(apant: Hashtable<String, Any?>) {

        try {
            val overviewModel = OverviewModel()
            overviewModel.fromHashtable(apant)

            processMultibolsillos(overviewModel)

            GlobalCache.instance.save("CACHE_OVERVIEW", overviewModel)

            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdPosicionGlobal", AnalyticsEvents.getParamResultadoOperacionOk(true))

            // This call sits inside the try, so an exception thrown by the listener is caught and
            // followed by an error callback as well.
            listener?.onSuccessProcessData(overviewModel)
        } catch (e: Exception) {

            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdPosicionGlobal", AnalyticsEvents.getParamResultadoOperacionOk(false))
            // Any exception from parsing, the pocket queries or caching is reported as a failed
            // operation with an exit action; nothing is cached if the exception comes before save.
            listener?.onErrorProcessData(BaseError(action = Acciones.EXIT_ACTION))
        }
    }
}
