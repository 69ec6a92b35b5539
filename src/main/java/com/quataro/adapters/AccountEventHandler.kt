/*
 * Callbacks an account item sends to its host: open movements, show more operations, run one
 * operation, or handle a favourite click.
 */
package com.quataro.adapters

import com.quataro.models.AccountModel
import com.elroro.coreui.widgets.operations.OperationModel

interface AccountEventHandler {
    fun movements(account: AccountModel)
    fun moreOperations(account: AccountModel)
    fun runOperation(operation: OperationModel)
    fun onFavouriteItemClick(account: AccountModel)
}
