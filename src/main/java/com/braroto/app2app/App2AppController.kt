package com.braroto.app2app

import android.net.Uri

class App2AppController {

    companion object {
        /**
         * One process-wide instance, built lazily from HOLDER.INSTANCE, so every caller shares the
         * same app2app state and error count.
         */
        @JvmStatic
        val instance: App2AppController by lazy { HOLDER.INSTANCE }
    }

    /**
     * Persist the state of the app2app if we are in the middle of an app2app process
     */
    var isApp2AppProcess = false

    /**
     * Link with which the application was opened from an external app.
     */
    var initialLink: Uri? = null

    /**
     * Indicate when application was started by deeplink.
     */
    var isStartedFromDeeplink: Boolean = false

    /**
     * Contador de errores
     * */
    var contadorErrores = 0

    fun reiniciaContador() {
        contadorErrores = 0
    }

    fun aumentaContador() {
        contadorErrores += 1
    }

    object HOLDER {
        val INSTANCE = App2AppController()
    }

    /**
     * Returns every field to its default. App2AppActivity calls this on exit so a later flow
     * starts with no link and a zero count.
     */
    fun initState() {
        isApp2AppProcess = false
        initialLink = null
        isStartedFromDeeplink = false
        reiniciaContador()
    }
}
