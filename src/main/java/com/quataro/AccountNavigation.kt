package com.quataro

import com.quataro.models.AccountModel

import java.io.Serializable
import java.util.ArrayList

/**
 * Clase que encapsula la información necesaria para datos para la navegación entre cuentas
 */
data class AccountNavigation(val action:String, val accountList: ArrayList<AccountModel>, val index:Int): Serializable{
    /**
     * Values for action; index is a position within accountList.
     */
    companion object{
        const val ACCOUNT_MOVEMENTS = "AccountNavigationEvent.Movements"
        const val ACCOUNT_MORE_OPERATIONS= "AccountNavigationEvent.MoreOperations"
        const val ACCOUNT_IN_BANK_TRANSFERS = "AccountNavigationEvent.InBankTransfers"
    }
}
