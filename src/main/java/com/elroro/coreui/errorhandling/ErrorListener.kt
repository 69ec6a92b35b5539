package com.elroro.coreui.errorhandling

import com.elroro.coreui.base.BaseError

/**
 * The screen in front, which handles an error by its action.
 */
interface ErrorListener {
    fun handlerError(error: BaseError)
}
