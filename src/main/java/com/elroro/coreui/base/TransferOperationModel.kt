package com.elroro.coreui.base

import java.util.Hashtable

/**
 * Answer of a transfer or payment command; subclasses read their own fields.
 */
open class TransferOperationModel : BaseModel {
    override fun fromHashtable(ht: Hashtable<*, *>) {
    }
}
