package com.elroro.coreui.base

import java.util.Hashtable

/**
 * A model read from a command's answer.
 */
interface BaseModel {
    fun fromHashtable(ht: Hashtable<*, *>) {
    }
}
