/*
 * Starts SegurosOnOffActivity with one insurance identifier and, when one was given, a deep-link
 * jump target.
 */
package com.lanvoto.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elroro.actions.ActivityAction
import com.lanvoto.segurosonoff.detalle.SegurosOnOffActivity

class DetalleSegurosOnOffActivityAction(context: Context, var nucSeguro:String?): ActivityAction(context) {

    /**
     * Stays null unless the three-argument constructor is used. When it is null, the
     * SALTO_DEEPLINK extra is left out.
     */
    var saltar:String? = null

    constructor(context: Context, nucSeguro:String?, saltar:String?) : this(context, nucSeguro) {
        this.saltar = saltar
        this.nucSeguro = nucSeguro
    }

    override fun execute() {
        loguearExecute("DetalleSegurosOnOffActivityAction")
        val bundle = Bundle()
        // A null identifier is still stored, as a key with a null value.
        bundle.putSerializable("NUC_SEGURO", nucSeguro)
        saltar?.let {
            bundle.putString("SALTO_DEEPLINK", saltar)
        }
        val intent = Intent(context, SegurosOnOffActivity::class.java)
        intent.putExtras(bundle)
        context!!.startActivity(intent)
    }

}
