/*
 * Gives lite login access to secure-payment token state held by the TokenPagoSeguroController
 * singleton. That state is the deeplink flag and the PIN failure counter. This class reads,
 * increments and resets them, and launches the PSD2 token activity action.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.tokenpagoseguro.TokenPagoSeguroController
import com.braroto.tokenpagoseguro.action.TokenPSD2ActivityAction

class LiteLoginProviderImpl() : LiteLoginProvider {
    override fun startPagoSeguroActivityIntent(context: Context, data: String, cerrarApp: Boolean) {
        TokenPSD2ActivityAction(context, data, cerrarApp).execute()
    }

    override fun isPagoSeguro(): Boolean {
        return TokenPagoSeguroController.instance.deeplinkTokenPagoSeguro
    }

    override fun getPinFails(): Int {
        return TokenPagoSeguroController.instance.contadorErrores
    }

    override fun incrementPinFail() {
        TokenPagoSeguroController.instance.aumentaContador()
    }

    override fun clean() {
        // Both the deeplink flag and the failure counter are reset together, so a later flow
        // starts with no secure-payment state.
        TokenPagoSeguroController.instance.deeplinkTokenPagoSeguro = false
        TokenPagoSeguroController.instance.reiniciaContador()
    }

    /**
     * A fixed limit of 3, not read from configuration.
     */
    override fun maxRetriesLoginLite() = 3
}
