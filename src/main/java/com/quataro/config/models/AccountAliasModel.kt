/*
 * Holds one account's alias and visibility as received, plus the user's pending edits, and
 * converts the edited state back into a table for the modify request.
 */
package com.quataro.config.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class AccountAliasModel : BaseModel {
    var visible = false
    var newVisible = false
    var iban : String? = null
    var numeroCuenta: String? = null
    var alias: String? = null
    var newAlias: String = ""

    override fun fromHashtable(ht: Hashtable<*, *>) {

        if (ht.containsKey(VISIBLE)) {
            visible = ht[VISIBLE] as Boolean
            // Both start equal, so isModified reports no change until newVisible is edited.
            newVisible = ht[VISIBLE] as Boolean
        }

        if (ht.containsKey(IBAN)) {
            iban = ht[IBAN] as String?
        }

        if (ht.containsKey(NUMEROCUENTA)) {
            numeroCuenta = ht[NUMEROCUENTA] as String?
        }

        if (ht.containsKey(ALIAS)) {
            alias = ht[ALIAS] as String?
        }

    }

    fun isModified(): Boolean {
        // An empty newAlias means no alias edit; for example, visible true, newVisible true and an
        // empty newAlias give false.
        return visible != newVisible || newAlias.isEmpty().not()
    }

    fun toHashtable(): Hashtable<String, *> {
        val hashTable = Hashtable<String, Any?>()

        numeroCuenta?.let { hashTable[NUMEROCUENTA] = it }
        (if(newAlias.isEmpty()) alias else newAlias)?.let { hashTable[ALIAS] = it }
        hashTable[VISIBLE] = newVisible

        return hashTable
    }

    companion object {
        const val ALIAS = "ALIAS"
        const val IBAN = "US_BANK_ACCOUNT_NUMBER"
        const val NUMEROCUENTA = "NUMEROCUENTA"
        const val VISIBLE = "VISIBLE"
    }

}
