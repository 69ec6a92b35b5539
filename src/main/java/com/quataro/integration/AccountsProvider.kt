package com.quataro.integration

import android.content.Context
import com.quataro.models.AccountModel
import com.elroro.coreui.widgets.operations.OperationModel

/**
 * Supplies bank-specific account settings: whether SWIFT/ABA is used, its code and PIN,
 * per-account operations, and Context-dependent date formats for movement headers and expanded
 * rows.
 */
interface AccountsProvider {
    fun usesSwiftABA(): Boolean
    fun getSwiftCode(): String?
    fun getPin(): String?
    fun getAccountOperations( context: Context, account: AccountModel): List<OperationModel>
    fun getMovementHeaderDateFormat( context: Context) : String
    fun getMovementExpandedDateFormat( context: Context) : String
}
