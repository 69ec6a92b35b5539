/*
 * Runs the AplicacionesDeTercerosConsulta operation through the ModelAction base and turns its
 * result into listener callbacks. execute sends the request with no parameters beyond the
 * initialised ones. On success the raw response table is wrapped in
 * AplicacionesDeTercerosConsultaResponseVO. Both result paths first record a
 * CmdConsultaAplicaciones event marked OK or KO.
 */
package com.braroto.consentimientos.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.consentimientos.vo.AplicacionesDeTercerosConsultaRequestVO
import com.braroto.consentimientos.vo.AplicacionesDeTercerosConsultaResponseVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import java.util.Hashtable

class AplicacionesDeTercerosConsultaModelAction(
    private val valor: AplicacionesDeTercerosConsultaRequestVO,
    private val listener: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    init {
        // The operation name is set at construction, so it is already in place when execute runs.
        setOperacion("AplicacionesDeTercerosConsulta")
    }

    private fun registrarEvento(correcto: Boolean) {
        var tealiumValues = Hashtable<String, Any>()
        tealiumValues["resultado_operacion"] = if (correcto) "OK" else "KO"
        CoreUtils.registrarEvento("CmdConsultaAplicaciones", tealiumValues)
    }

    override fun procesarError(
        response: Hashtable<String, Any>?,
        acciones: ModelAction.Acciones?
    ) {
        registrarEvento(false)

        // A null response, or a PANTALLA entry that is not a table, gives an empty table, so the
        // title and text fall back to empty strings and the listener is still called.
        val pantalla = response?.get("PANTALLA") as? Hashtable<String, Any> ?: Hashtable<String, Any>()
        val titulo = pantalla.get("POPUP_TITULO") as String? ?: ""
        val texto = pantalla.get("POPUP_TEXTO") as String? ?: ""
        listener.onErrorProcessData(titulo, texto, pantalla, acciones)
    }

    override fun execute() {
        inicializarParametros()
        enviarPeticion()
    }

    override fun procesarDatos(response: Hashtable<String, Any>) {

        registrarEvento(true)

        val vo: AplicacionesDeTercerosConsultaResponseVO = AplicacionesDeTercerosConsultaResponseVO(response)
        listener.onSuccessProcessData(vo)
    }

}
