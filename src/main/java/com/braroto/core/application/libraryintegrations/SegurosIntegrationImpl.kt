/*
 * Bridges the insurance module to the app's shared cache. Accounts from the cached overview are
 * converted with getCuentaVO into an untyped Vector. The insurance position lives under
 * "CACHE_POSICION_SEGUROS", with get, set and invalidate methods, and getSeguro searches inside
 * that position. invalidateCacheGlobal acts on the same cache that the other providers read.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.core.utils.getCuentaVO
import com.braroto.features.overview.models.OverviewModel
import com.quataro.models.AccountModel
import com.elroro.coreutils.CoreUtils
import com.elroro.tordeto.activamovil.controller.ActivaController
import com.lanvoto.SegurosIntegrationInterface
import com.lanvoto.vo.PosicionSegurosVO
import com.lanvoto.vo.SeguroVO
import java.util.Vector

class SegurosIntegrationImpl : SegurosIntegrationInterface {
    override fun getCuentasCacheGlobal(): Vector<*> {
        // Returns an empty Vector, not null, when the overview is missing or has no accounts.
        // Element order follows the cached account list.
        val cuentas = Vector<Any?>()
        val cacheOverview = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)
        if (null != cacheOverview) {
            if (cacheOverview.accounts != null) {
                for (cuenta: AccountModel in cacheOverview.accounts!!) {
                    cuentas.add(cuenta.getCuentaVO())
                }
            }
        }
        return cuentas
    }

    override fun deeplinkEjecutarPendienteSeguros() {
    }

    override fun getPosicionSeguros(): PosicionSegurosVO? {
        return CoreUtils.cache().get("CACHE_POSICION_SEGUROS", PosicionSegurosVO::class.java)
    }

    override fun getSeguro(nuc: String?): SeguroVO? {
        // Each list item is cast to SeguroVO, so an item of any other type throws
        // ClassCastException. The first nuc match wins, compared ignoring case, so "ab12" matches
        // "AB12". The method returns null when there is no position or no match.
        if (getPosicionSeguros() == null) {
            return null
        }
        for (item in getPosicionSeguros()!!.listaSeguros) {
            val seguro = item as SeguroVO
            if (seguro.nuc.equals(nuc, ignoreCase = true)) {
                return seguro
            }
        }
        return null
    }

    override fun getTimeZoneReferencia(): String? {
        // The safe call yields null when the controller holds no configuration parameters.
        return ActivaController.getInstance().parametrosConfiguracion?.timeZoneReferencia
    }

    override fun moduloGestionaTarifaPlana(): Boolean {
        return false
    }

    override fun invalidateCacheGlobal() {
        // Unlike invalidatePosicionSeguros, which removes a single key, this calls clearCache on
        // the cache that also holds the overview and profile entries.
        CoreUtils.cache().clearCache()
    }

    override fun invalidatePosicionSeguros() {
        CoreUtils.cache().remove("CACHE_POSICION_SEGUROS")
    }

    override fun setPosicionSeguros(posicion: PosicionSegurosVO?) {
        // A null position is ignored and leaves any earlier entry in place. Use
        // invalidatePosicionSeguros to drop it.
        if (posicion != null) {
            CoreUtils.cache().save("CACHE_POSICION_SEGUROS", posicion)
        }
    }
}
