/*
 * Turns the incoming data table into an App2AppInfoVO and opens App2AppActivity to show it. In
 * execute, the VO is built once and the call is logged through loguearExecute. The VO is then
 * packed into a Bundle under the activity's PARAM_APP2APPINFOVO key and started from the action's
 * context.
 */
package com.braroto.app2app.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braroto.app2app.activity.App2AppActivity
import com.braroto.app2app.vo.App2AppInfoScope
import com.braroto.app2app.vo.App2AppInfoVO
import com.elroro.actions.ActivityAction
import java.util.ArrayList
import java.util.Hashtable

class App2AppActivityAction(context: Context, val data: Hashtable<String, Any>) :
    ActivityAction(context) {

    /**
     * Returns String data from scopes of the App
     * @param scopes: user allowed scopes list (arrayList)
     */
    private fun getScopes(scopes: ArrayList<App2AppInfoScope>): String {
        var listaScopes = ""
        for (scope in scopes) {
            // Each scope adds one bracketed "id - description" pair, so two scopes give "[ 1 - a
            // ][ 2 - b ]" and an empty list gives an empty string.
            listaScopes += "[ ${scope.id} - ${scope.description} ]"
        }

        return listaScopes
    }

    override fun execute() {
        val info = App2AppInfoVO(data)
        val msg =
            "Name -> ${info.appName} | Description -> ${info.appDescription} | Developer -> ${info.appDeveloper} | Scopes -> ${
                getScopes(info.appScopes)
            }"

        loguearExecute("App2AppActivityAction")

        // El Extra del intent, añadimos el VO
        val bundleTempVO = Bundle()
        // This is the same key App2AppActivity.onCreate reads the VO back from.
        bundleTempVO.putSerializable(App2AppActivity.PARAM_APP2APPINFOVO, info)

        val intent = Intent(context, App2AppActivity::class.java).apply {
            putExtras(bundleTempVO)
        }

        context.startActivity(intent)
    }
}
