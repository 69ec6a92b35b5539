package com.braroto.core.application.libraryintegrations

import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import com.elroro.coreui.errorhandling.ErrorListener
import java.lang.ref.WeakReference

/**
 * Keeps the screen that handles errors now (each BaseActivity sets itself when it starts); held
 * weakly, so a closed screen is not kept.
 */
class ErrorHandlerProviderImpl : ErrorHandlerProvider {

    private var listener: WeakReference<ErrorListener>? = null

    override fun setListener(listener: ErrorListener?) {
        this.listener = listener?.let { WeakReference(it) }
    }
}
