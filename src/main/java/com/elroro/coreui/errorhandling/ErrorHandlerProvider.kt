package com.elroro.coreui.errorhandling

/**
 * Knows the screen in front (each coreui BaseActivity registers itself on resume), so that an
 * error found outside a screen reaches it. The app sets INSTANCE.
 */
interface ErrorHandlerProvider {
    fun setListener(listener: ErrorListener?)

    companion object {
        var INSTANCE: ErrorHandlerProvider? = null
    }
}
