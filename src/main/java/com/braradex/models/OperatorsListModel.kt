/*
 * Turns a response table's vector of operator tables into OperatorModel instances, which in turn
 * parse their own operation types, so one call fills the whole tree.
 */
package com.braradex.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable
import java.util.Vector

class OperatorsListModel : BaseModel {

    var operators: ArrayList<OperatorModel> = ArrayList()
    var more: Boolean? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {

        // Without this key the list stays empty; repeated calls append rather than replace.
        if (ht.containsKey(OPERATORS)) {
            val operators = ht.get(OPERATORS) as Vector<Hashtable<*, *>>
            for (operator in operators) {
                val model = OperatorModel()
                model.fromHashtable(operator)
                this.operators.add(model)
            }
        }
    }

    companion object {
        const val OPERATORS = "OPERADORAS"
    }
}
