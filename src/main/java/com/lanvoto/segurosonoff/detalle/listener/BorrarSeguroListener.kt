/*
 * Callback contract with one no-argument method, borrarSeguro, for implementers.
 */
package com.lanvoto.segurosonoff.detalle.listener

interface BorrarSeguroListener {
    fun borrarSeguro()
}
