/*
 * Fills an operation type's code and description from a parsed response table, reading each value
 * only when its key is present.
 */
package com.braradex.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class OperationTypeModel : BaseModel {

    var operationTypeCode: String = ""
    var description: String = ""

    override fun fromHashtable(ht: Hashtable<*, *>) {

        // Absent keys keep the empty-string defaults; a present value that is not a String makes
        // the cast throw.
        if (ht.containsKey(OPERATION_TYPE_CODE)) {
            operationTypeCode = ht.get(OPERATION_TYPE_CODE) as String
        }
        if (ht.containsKey(DESCRIPTION)) {
            description = ht.get(DESCRIPTION) as String
        }
    }

    companion object {
        const val OPERATION_TYPE_CODE = "COD_TIPO_OPERACION"
        const val DESCRIPTION = "DESCRIPCION"
    }
}
