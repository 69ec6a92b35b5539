/*
 * Starts ProgramacionOnOffActivity with the insurance identifier as its only extra, under the same
 * NUC_SEGURO key that the detail and history launchers use.
 */
package com.lanvoto.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elroro.actions.ActivityAction
import com.lanvoto.segurosonoff.programacion.ProgramacionOnOffActivity

class ProgramacionSegurosOnOffActivityAction(context: Context, val nucSeguro:String?): ActivityAction(context) {

    override fun execute() {
        loguearExecute("ProgramacionSegurosOnOffActivityAction")
        val bundle = Bundle()
        // A null identifier is still put under the key, as a null value.
        bundle.putSerializable("NUC_SEGURO", nucSeguro)
        val intent = Intent(context, ProgramacionOnOffActivity::class.java)
        intent.putExtras(bundle)
        context!!.startActivity(intent)
    }

}
