/*
 * Turns the CUENTAS vector of a response table into a list of AccountAliasModel entries, one per
 * element.
 */
package com.quataro.config.models

import com.elroro.coreui.base.BaseModel
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class AccountAliasListModel : BaseModel {

    var accountsAlias = ArrayList<AccountAliasModel>()

    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(CUENTAS)) {
            // Each element must be a Hashtable; repeated calls append to entries already in the
            // list.
            val cuentas = ht[CUENTAS] as Vector<Hashtable<*, *>>

            for (cuenta in cuentas) {
                val accountAlias = AccountAliasModel()
                accountAlias.fromHashtable(cuenta)
                this.accountsAlias.add(accountAlias)
            }
        }
    }


    companion object {
        const val CUENTAS = "CUENTAS"
    }

}
