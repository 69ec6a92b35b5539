/*
 * Four flat-rate management callbacks, implemented anonymously by SeguroYTarifaPlanaHelper.
 */
package com.lanvoto.home.adapter.listener

interface GestionTarifaPlanaListener {
    fun onAnadirSeguroClickListener()
    fun onConsultrSegurosClickListener()
    fun onConsultarExtractosClickListener()
    fun onEliminarSeguroClickListener()
}
