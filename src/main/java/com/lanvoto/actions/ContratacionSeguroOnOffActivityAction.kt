/*
 * Opens the insurance contracting screen, but only once its texts are available. execute launches
 * ContratacionSegurosOnOffActivity when textosActuales is set. Otherwise consultarTextos fetches
 * the texts with SegurosOnOffInicioContratacionModelAction. On success it stores them and calls
 * execute again, which then takes the launch branch. On error nothing opens.
 */
package com.lanvoto.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.actions.ActivityAction
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.segurosonoff.contratacion.ContratacionSegurosOnOffActivity
import com.lanvoto.segurosonoff.contratacion.modelaction.SegurosOnOffInicioContratacionModelAction
import com.lanvoto.vo.BannerSegurosOnOffVO
import com.lanvoto.vo.InicioContratacionSeguroOnOffVO
import java.util.Hashtable

class ContratacionSeguroOnOffActivityAction(context: Context, val seguro: BannerSegurosOnOffVO, val textos: InicioContratacionSeguroOnOffVO?): ActivityAction(context) {

    /**
     * Starts as the texts passed in, which may be null. The fetched texts replace it so that the
     * repeated execute finds them.
     */
    var textosActuales = textos

    fun consultarTextos() {
        // Needs a non-null context and seguro.tipoSeguro; either !! throws NullPointerException on
        // null.
        SegurosOnOffInicioContratacionModelAction(context!!, seguro.tipoSeguro!!,
                object : ResultWithTitleAndObjectModelActionListener {
                    override fun onSuccessProcessData(result: Any) {
                        // Stored before calling execute. Otherwise execute would still see null
                        // and start another fetch instead of launching.
                        textosActuales = result as InicioContratacionSeguroOnOffVO
                        execute()
                    }

                    // Errors are ignored: textosActuales keeps its value and no activity starts.
                    override fun onErrorProcessData(title: String, text: String, pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                    }
                }).execute()
    }

    override fun execute() {
        if (textosActuales != null) {
            loguearExecute("ContratacionSeguroOnOffActivityAction")
            val bundle = Bundle()
            bundle.putSerializable("DATOS_ONOFF", seguro)
            bundle.putSerializable("TEXTOS", textosActuales)
            val intent = Intent(context, ContratacionSegurosOnOffActivity::class.java)
            intent.putExtras(bundle)
            context!!.startActivity(intent)
        } else {
            consultarTextos()
        }
    }

}
