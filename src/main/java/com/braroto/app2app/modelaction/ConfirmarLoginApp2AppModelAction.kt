package com.braroto.app2app.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.app2app.vo.App2AppInfoVO
import com.elroro.listeners.ResultWithObjectModelActionListener
import java.util.Hashtable

/**
 * Sends the user's answer to an app-to-app login request (ACEPTAR S/N) for the app that asked
 * (APP_NAME); the server answers with the URL that takes the user back to that app.
 */
class ConfirmarLoginApp2AppModelAction(
    private val allow: Boolean,
    private val info: App2AppInfoVO,
    private val listener: ResultWithObjectModelActionListener
) : ModelAction() {

    init {
        setCommandName("ConfirmarLoginApp2App")
    }

    override fun execute() {
        initCommand()
        addParameter("ACEPTAR", if (allow) "S" else "N")
        addParameter("APP_NAME", info.appName)
        startCommand()
    }

    override fun onSuccess(parametros: Hashtable<String, Any>?) {
        listener.onSuccessProcessData(parametros?.get("URL") as String?)
    }

    override fun onError(parametros: Hashtable<String, Any>?, acciones: Acciones?) {
        listener.onErrorProcessData(parametros, acciones)
    }
}
