package com.braroto.login.provider

/**
 * Holds the app's LoginProvider, set once by the Application.
 */
class LoginIntegrator {
    companion object {
        @JvmStatic
        var INSTANCE: LoginProvider? = null
    }
}
