/*
 * Runs the ConsultaPlanes service call and writes its outcome to CacheUtils before notifying the
 * caller listener. execute sends the request only when canExecute(true) passes; otherwise it takes
 * the error path with null data and null actions. On success each PLANES entry becomes a PlanVO
 * and the total is cached, and on error both cache entries are set to null.
 */
package com.brineza.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.brineza.cache.CacheUtils
import com.brineza.cache.wrappers.TotalCurrencyWrapper
import com.brineza.models.PlanVO
import java.util.Hashtable
import java.util.Vector

class ConsultaPlanesModelAction(private val caller: ResultWithObjectModelActionListener) : ModelAction() {

    init {
        setServiceName("ConsultaPlanes")
    }

    override fun onSuccessResponse(responseData: Hashtable<String, Any>) {
        val listaFondos = responseData["PLANES"] as Vector<Hashtable<*, *>>?
        val fondosVector = Vector<PlanVO>()
        // A missing or empty PLANES list still caches an empty vector, not null, so a null planes
        // entry in the cache comes only from the error path.
        if (listaFondos != null && listaFondos.size > 0) {
            for (listaFondo in listaFondos) {
                fondosVector.addElement(PlanVO(listaFondo))
            }
        }

        val TOTAL_CENTIMOS = responseData["TOTAL_CENTIMOS"] as String?

        val total = TOTAL_CENTIMOS?.toLongOrNull()

        val MONEDA_HOST = responseData["MONEDA_HOST"] as String?

        CacheUtils.setTotalPlanes(TotalCurrencyWrapper(total, MONEDA_HOST))
        CacheUtils.setPlanes(fondosVector)
        caller.onSuccessProcessData(responseData)

    }

    override fun execute() {
        if (this.canExecute(true)) {
            sendRequest()
        } else {
            val errorData = null as Hashtable<String, Any>?
            onErrorResponse(errorData, null as ModelAction.Acciones?)
        }

    }

    override fun onErrorResponse(errorData: Hashtable<String, Any>?, acciones: Acciones?) {
        CacheUtils. setPlanes(null)
        CacheUtils. setTotalPlanes(null)
        caller.onErrorProcessData(errorData, acciones)
    }

}
