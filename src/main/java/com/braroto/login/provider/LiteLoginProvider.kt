package com.braroto.login.provider

import android.content.Context

/**
 * The secure-payment deep link: after a lite login the payment screen opens, and PIN failures are
 * counted up to a limit.
 */
interface LiteLoginProvider {
    fun startPagoSeguroActivityIntent(context: Context, data: String, cerrarApp: Boolean)
    fun isPagoSeguro(): Boolean
    fun getPinFails(): Int
    fun incrementPinFail()
    fun clean()
    fun maxRetriesLoginLite(): Int
}
