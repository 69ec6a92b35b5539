/*
 * Starts SegurosOnOffHistoricoActivity and hands it the insurance identifier together with the
 * detail object the caller already holds.
 */
package com.lanvoto.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elroro.actions.ActivityAction
import com.lanvoto.segurosonoff.historico.SegurosOnOffHistoricoActivity
import com.lanvoto.vo.DetalleSeguroOnOffVO

                                               class HistoricoSegurosOnOffActivityAction(context: Context, val nucSeguro:String?, val detalleSeguro: DetalleSeguroOnOffVO): ActivityAction(context) {

    override fun execute() {
        loguearExecute("HistoricoSegurosOnOffActivityAction")
        val bundle = Bundle()
        bundle.putSerializable("NUC_SEGURO", nucSeguro)
        // The detail object goes whole into the bundle, which only compiles because
        // DetalleSeguroOnOffVO is Serializable.
        bundle.putSerializable("DETALLE_SEGURO", detalleSeguro)
        val intent = Intent(context, SegurosOnOffHistoricoActivity::class.java)
        intent.putExtras(bundle)
        // context!! throws NullPointerException if the inherited context is null.
        context!!.startActivity(intent)
    }

}
