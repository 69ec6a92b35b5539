package com.braroto.provision.provider

/**
 * Holds the app's ProvisionProvider, set once by the Application. Read as `instance` or
 * `getInstance()`.
 */
object ProvisionIntegrator {
    @get:JvmName("instanceValue")
    @set:JvmName("setInstance")
    @JvmStatic
    var instance: ProvisionProvider? = null

    @JvmStatic
    fun getInstance(): ProvisionProvider? = instance
}
