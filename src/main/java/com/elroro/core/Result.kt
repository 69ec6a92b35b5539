package com.elroro.core

import com.elroro.coreui.base.BaseError

/**
 * Outcome of a typed call: the decoded answer, or the error with the action it asks for.
 */
sealed class Result<out T> {
    data class Response<out T>(val data: T) : Result<T>()
    data class Error(val error: BaseError? = null) : Result<Nothing>()
}
