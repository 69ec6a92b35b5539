/*
 * Builds and sends the request that changes the beneficiaries of the On/Off insurance identified
 * by nuc. In init, each name is wrapped in its own Hashtable under NOMBRE_Y_APELLIDOS and added to
 * vectorBen. execute then adds nuc and that vector as parameters and encrypts and sends the
 * request. On a reply, onSuccess or onError first records an OK or KO event and then forwards the
 * response data to the listener.
 */
package com.lanvoto.segurosonoff.beneficiarios.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import java.util.Hashtable
import java.util.Vector

class CambioBeneficiariosOnOffModelAction(val nuc: String,
                                          val beneficiarios: ArrayList<String>,
                                          val listener: ResultWithTitleAndObjectModelActionListener): ModelAction() {

    val vectorBen = Vector<Hashtable<String, String>>()

    init {
        commandName = "SegurosOnOffCambioBeneficiarios"

        for(beneficiario in beneficiarios){
            val ben = Hashtable<String, String>()
            ben.put("NOMBRE_Y_APELLIDOS", beneficiario)

            vectorBen.add(ben)
        }
    }

    override fun execute() {
        initCommand()

        addParam("NUC_SEGURO_ONOFF", nuc)
        addParam("BENEFICIARIOS", vectorBen)

        encryptAndSend()
    }

    private fun registrarEvento(exito: Boolean) {
        var extras = Hashtable<String, String>()

        if (exito == true)
            extras.put("resultado_operacion", "OK")
        else
            extras.put("resultado_operacion", "KO")

        CoreUtils.registrarEvento("CmdOnOffCambioBeneficiarios", extras)
    }

    override fun onSuccess(params: Hashtable<String, Any>?) {
        registrarEvento(true)

        // Passes null when params is null or has no TEXTO_COMPARTIR entry.
        listener.onSuccessProcessData(params?.get("TEXTO_COMPARTIR") as String?)
    }

    override fun onError(params: Hashtable<String, Any>?, acciones: Acciones?) {
        registrarEvento(false)

        // A missing PANTALLA gives an empty table, so the popup title and text both fall back to
        // empty strings.
        val mensaje = params?.get("PANTALLA") as Hashtable<String, Any>? ?: Hashtable()
        listener.onErrorProcessData(mensaje["POPUP_TITULO"] as String? ?: "", mensaje["POPUP_TEXTO"] as String? ?: "", mensaje, acciones)
    }
}
