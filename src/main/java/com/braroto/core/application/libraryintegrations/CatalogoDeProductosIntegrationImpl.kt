package com.braroto.core.application.libraryintegrations

import android.content.Context
import com.braroto.R
import com.braroto.core.utils.CoreHelper
import com.brineza.cache.CacheUtils
import com.brineza.helpers.ValoresHelper
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.gardelix.CatalogoDeProductosIntegratorInterface
import com.lanvoto.actions.DetalleTarifaPlanaActivityAction

/**
 * Implementación del interfaz de la librería 'gardelix' [CatalogoDeProductosIntegratorInterface]: each catalogue
 * product is contracted through the part that handles it. The app opens only the insurance catalogue, so the card and
 * pre-authorised loan flows, which the app doesn't have, are never asked for.
 */
class CatalogoDeProductosIntegrationImpl : CatalogoDeProductosIntegratorInterface {

    override fun hayFondosPreviamenteContratados(): Boolean = CacheUtils.getFondos()?.isNotEmpty() == true

    /**
     * No pre-authorised offers are known to the app.
     */
    override fun isPreautorizadoCuenta(): Boolean = false

    override fun isPreautorizadoTarjeta(): Boolean = false

    override fun runContratacionTarifaPlana(context: Context) {
        DetalleTarifaPlanaActivityAction(context, DetalleTarifaPlanaActivityAction.ACCION_CONTRATACION, null, null).execute()
    }

    override fun runContratacionTarjeta(context: Context, producto: String) {
    }

    override fun runContratacionPrestamoPreautorizadoCuenta(context: Context) {
    }

    override fun runContratarCuentaDeValores(context: Context) {
        ValoresHelper(context).contratarValores()
    }

    override fun runContratarFondosDeInversion(context: Context, previousContracted: Boolean) {
        if (previousContracted) ValoresHelper(context).nuevoFondo() else ValoresHelper(context).contratarFondos()
    }

    /**
     * A product that can't be contracted in the app is asked for at an office: the link dials the office
     * appointment line.
     */
    override fun runContratacionTarjetasCitaOficina(producto: String, importe: String, listener: ResultWithTitleAndObjectModelActionListener) {
        listener.onSuccessProcessData("tel:" + CoreHelper.getApplicationContext().getString(R.string.messages_TelefonoCitaOficinaPM))
    }
}
