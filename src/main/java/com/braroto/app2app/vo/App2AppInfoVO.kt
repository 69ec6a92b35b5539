/*
 * Builds the app name, description, developer and scope list from an untyped table, giving empty
 * text for absent or non-string values.
 */
package com.braroto.app2app.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class App2AppInfoVO(val data: Hashtable<String, Any>) : Serializable {

    val appName: String
    val appDescription: String
    val appDeveloper: String
    val appScopes: ArrayList<App2AppInfoScope> = ArrayList()

    init {
        appName = (data["APP_NAME"] as? String) ?: ""
        appDescription = (data["APP_DESCRIPTION"] as? String) ?: ""
        appDeveloper = (data["APP_DEVELOPER"] as? String) ?: ""
        // A missing APP_SCOPES leaves appScopes empty, while a scope element that is not a
        // Hashtable makes its cast throw.
        val scopes = (data["APP_SCOPES"] as Vector<Any?>?) ?: Vector()
        for (o in scopes) {
            val item = o as Hashtable<String, String>
            appScopes.add(App2AppInfoScope(item))
        }
    }
}
