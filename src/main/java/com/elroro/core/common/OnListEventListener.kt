package com.elroro.core.common

interface OnListEventListener {
    fun onContactClick()
    fun onRetryClick()
}
