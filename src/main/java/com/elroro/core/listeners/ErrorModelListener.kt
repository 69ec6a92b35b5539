package com.elroro.core.listeners

import com.elroro.coreui.base.BaseError

interface ErrorModelListener<in T> {
    fun onSuccessProcessData(result: T?)
    fun onErrorProcessData(error: BaseError)
}
