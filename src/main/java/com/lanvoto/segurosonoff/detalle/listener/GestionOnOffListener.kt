/*
 * Callback contract: implementers must provide all five no-argument handlers.
 */
package com.lanvoto.segurosonoff.detalle.listener

interface GestionOnOffListener {
    fun onConsumosOnOff()
    fun onProgramaOnOff()
    fun onCambiarEstadoOnOff()
    fun onBajaSeguroOnOff()
    fun onBeneficiariosOnOff()
}
