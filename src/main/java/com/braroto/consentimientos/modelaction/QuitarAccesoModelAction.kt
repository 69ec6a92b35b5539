/*
 * Runs the AplicacionesDeTercerosBaja operation for one application and reports the result to the
 * listener. execute sends valor.apiId as API_ID. On success the response table is wrapped in
 * AplicacionesDeTercerosBajaResponseVO, and on error a popup title and text are taken from the
 * PANTALLA section. Both paths first record a CmdBajaAplicaciones event marked OK or KO.
 */
package com.braroto.consentimientos.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.consentimientos.vo.AplicacionesDeTercerosBajaRequestVO
import com.braroto.consentimientos.vo.AplicacionesDeTercerosBajaResponseVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import java.util.Hashtable

class QuitarAccesoModelAction (
    private val valor: AplicacionesDeTercerosBajaRequestVO,
    private val listener: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    init {
        setOperacion("AplicacionesDeTercerosBaja")
    }

    private fun registrarEvento(correcto: Boolean) {
        var tealiumValues = Hashtable<String, Any>()
        tealiumValues["resultado_operacion"] = if (correcto) "OK" else "KO"
        CoreUtils.registrarEvento("CmdBajaAplicaciones", tealiumValues)
    }

    override fun procesarError(
        response: Hashtable<String, Any>?,
        acciones: ModelAction.Acciones?
    ) {
        registrarEvento(false)

        // A missing or non-table PANTALLA gives an empty table, so titulo and texto become empty
        // strings rather than stopping the callback.
        val pantalla = response?.get("PANTALLA") as? Hashtable<String, Any> ?: Hashtable<String, Any>()
        val titulo = pantalla.get("POPUP_TITULO") as String? ?: ""
        val texto = pantalla.get("POPUP_TEXTO") as String? ?: ""

        listener.onErrorProcessData(titulo, texto, pantalla, acciones)
    }

    override fun execute() {
        inicializarParametros()
        // Added between parameter initialisation and sending, so the id is part of the request
        // that enviarPeticion sends.
        anadirParametro("API_ID", valor.apiId)
        enviarPeticion()
    }

    override fun procesarDatos(response: Hashtable<String, Any>) {

        registrarEvento(true)

        val vo: AplicacionesDeTercerosBajaResponseVO = AplicacionesDeTercerosBajaResponseVO(response)

        listener.onSuccessProcessData(vo)
    }

}
