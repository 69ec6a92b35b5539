package com.braroto.login.provider

/**
 * Holds the app's LiteLoginProvider, set once by the Application.
 */
class LiteLoginIntegrator {
    companion object {
        @JvmStatic
        var INSTANCE: LiteLoginProvider? = null
    }
}
