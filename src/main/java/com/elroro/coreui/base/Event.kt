package com.elroro.coreui.base

/**
 * LiveData content that is handled once. The content may be null (an Event<X> built from an X?).
 */
open class Event<out T>(private val content: T?) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    @Suppress("UNCHECKED_CAST")
    fun peekContent(): T = content as T
}
