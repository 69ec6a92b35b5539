/*
 * Starts BeneficiariosOnOffActivity for one insurance, passing the insurance identifier and the
 * beneficiary list as extras. It is started for a result, so the calling activity gets the outcome
 * back under SegurosOnOffActivity.BENEFICIARIOS_REQUEST_CODE.
 */
package com.lanvoto.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elroro.actions.ActivityAction
import com.lanvoto.segurosonoff.beneficiarios.BeneficiariosOnOffActivity
import com.lanvoto.segurosonoff.detalle.SegurosOnOffActivity
import java.util.ArrayList

class BeneficiariosOnOffActivityAction(context: Context, val nucSeguro:String?, val beneficiarios:ArrayList<String>): ActivityAction(context) {
    override fun execute() {
        loguearExecute("BeneficiariosOnOffActivityAction")
        val bundle = Bundle()
        bundle.putString("NUC_SEGURO", nucSeguro)
        // ArrayList is Serializable, so the whole list travels in the bundle under
        // LISTA_BENEFICIARIOS.
        bundle.putSerializable("LISTA_BENEFICIARIOS", beneficiarios)
        val intent = Intent(context, BeneficiariosOnOffActivity::class.java)
        // The context must be an Activity, because the launch below casts it and throws
        // ClassCastException otherwise.
        intent.putExtras(bundle)
        // Request code 1 for the beneficiaries result
        (context as Activity).startActivityForResult(intent, SegurosOnOffActivity.BENEFICIARIOS_REQUEST_CODE)
    }
}
