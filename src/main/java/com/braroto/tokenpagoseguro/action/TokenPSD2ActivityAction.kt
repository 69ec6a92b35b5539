/*
 * Opens the TokenPSD2Activity screen for a configuration string, but only when the shared
 * controller accepts it as a valid token. The decoded token and the close-app flag are passed to
 * the screen as extras.
 */
package com.braroto.tokenpagoseguro.action

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.braroto.tokenpagoseguro.TokenPagoSeguroController
import com.braroto.tokenpagoseguro.activity.TokenPSD2Activity
import com.elroro.actions.ActivityAction

/**
 * Action para abrir la pantalla TokenPSD2Activity
 */
class TokenPSD2ActivityAction(context: Context, val cadenaConfiguracion : String, val cerrarApp : Boolean) : ActivityAction(context) {

    override fun execute() {
        val controller = TokenPagoSeguroController.instance
        val tokenPSD2VO = controller.getTokenValido(cadenaConfiguracion)
        // An invalid string is dropped silently: nothing is logged and no screen opens.
        if (tokenPSD2VO != null) {
            loguearExecute("TokenPSD2ActivityAction")
            val bundle = Bundle()
            // The token object goes into the bundle as a Serializable, under the same key string
            // that has to be used to read it back.
            bundle.putSerializable("TOKENPSD2VO", tokenPSD2VO)
            bundle.putBoolean("TOKENPSD2CLOSE_APP", cerrarApp)
            val intent = Intent(context, TokenPSD2Activity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
