/*
 * Loads GestorModel data through the GestorConsulta service command, answering from a cached copy
 * first when one exists. execute either returns the cached model or builds the command with the
 * language parameter and starts it. The reply then arrives in onSuccess, which parses, caches and
 * reports it to the listener. Service failures arrive in onError and are forwarded as a BaseError.
 */
package com.obrolio.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.extractPopup
import com.obrolio.models.GestorModel
import java.util.Hashtable

class TempGestorModelAction(val idioma: String?, private val listener: ErrorModelListener<GestorModel>) : ModelAction() {
    init {
        // Name of the service query
        commandName = "GestorConsulta"
    }

    /**
     * Key under which a parsed model is saved, so later executes skip the service.
     */
    val CACHE_GESTOR = "CACHE_GESTOR"

    override fun execute() {
        val cachedGestor = CoreUtils.cache().get(CACHE_GESTOR, GestorModel::class.java)
        if (cachedGestor != null) {
            listener.onSuccessProcessData(CoreUtils.cache().get(CACHE_GESTOR, GestorModel::class.java))
            return
        }
        initCommand()
        addParameter(PARAM_IDIOMA, idioma)
        startCommand()
    }

    //Obtiene la respuesta del servicio
    override fun onSuccess(ht: Hashtable<String, Any?>) {
        // Only a TIENE_GESTOR value of exactly "S" builds a model; a missing key or any other
        // value reports null and caches nothing, so the next execute calls the service again.
        if (ht.containsKey(GestorModel.TIENE_GESTOR) && ht[GestorModel.TIENE_GESTOR] == "S") {
            try {
                val gestorModel = GestorModel()
                gestorModel.fromHashtable(ht)
                CoreUtils.cache().save(CACHE_GESTOR, gestorModel)
                listener.onSuccessProcessData(gestorModel)
            } catch (e: Exception) {
                listener.onErrorProcessData(BaseError(Acciones.TIMEOUT_EXIT_ACTION))
            }

        } else {
            listener.onSuccessProcessData(null)
        }
    }

    override fun onError(ht: Hashtable<String, Any?>, actionToBeDone: Acciones) {
        listener.onErrorProcessData(BaseError(actionToBeDone, ht.extractPopup()))
    }

    companion object {
        const val PRIVATE_LOG_TAG = "TempGestorModelAction"
        const val PARAM_IDIOMA = "IDIOMA"
    }
}
