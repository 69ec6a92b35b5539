/*
 * Builds an operator from a parsed response table, including a nested vector of tables that each
 * become an OperationTypeModel through that class's own fromHashtable; keys that are missing leave
 * the defaults untouched.
 */
package com.braradex.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable
import java.util.Vector

class OperatorModel : BaseModel {

    var operatorCode: String = ""
    var operationTypes: ArrayList<OperationTypeModel> = ArrayList()
    var description: String = ""

    override fun fromHashtable(ht: Hashtable<*, *>) {

        if (ht.containsKey(OPERATOR_CODE)) {
            operatorCode = ht.get(OPERATOR_CODE) as String
        }
        // Each parsed type is appended to the existing list without clearing it, so calling
        // fromHashtable twice on one instance keeps both sets; an empty vector adds nothing.
        if (ht.containsKey(OPERATION_TYPES)) {
            val types = ht.get(OPERATION_TYPES) as Vector<Hashtable<*, *>>
            for (operationType in types) {
                val model = OperationTypeModel()
                model.fromHashtable(operationType)
                operationTypes.add(model)
            }
        }
        if (ht.containsKey(DESCRIPTION)) {
            description = ht.get(DESCRIPTION) as String
        }
    }

    companion object {
        const val OPERATOR_CODE = "CODIGO_OPERADORA"
        const val OPERATION_TYPES = "TIPOS_OPERACION"
        const val DESCRIPTION = "DESCRIPCION"
    }
}
