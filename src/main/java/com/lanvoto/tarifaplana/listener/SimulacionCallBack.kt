package com.lanvoto.tarifaplana.listener

import com.lanvoto.vo.TarifaPlanaSimulacionVO

/**
 * Listener encargado de comunicar el resultado de una simulación de Tarifa Plana.
 */
interface SimulacionCallBack {

    /**
     * Notifica una simulación.
     */
    fun actualizaSimulacion(simulacion: TarifaPlanaSimulacionVO)
}
