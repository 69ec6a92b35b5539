/*
 * Supplies account-related data to the AccountsProvider interface from app state. Operations for
 * an account come from OperationHelper, built with the overview cached under CACHE_OVERVIEW. Date
 * formats come from string resources, and the PIN and SWIFT code come from the GlobalCache
 * session.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import com.braroto.R
import com.braroto.common.operations.OperationHelper
import com.braroto.core.application.GlobalCache
import com.braroto.features.overview.models.OverviewModel
import com.quataro.integration.AccountsProvider
import com.quataro.models.AccountModel
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.coreutils.CoreUtils

class AccountsProviderImpl : AccountsProvider {

    override fun getAccountOperations(context: Context, account: AccountModel): List<OperationModel> {
        // Gives null when no OverviewModel is cached under this key or the stored value has
        // another type, and OperationHelper then receives that null.
        val overview = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)
        return OperationHelper(context,overview).getAccountOperations(account)
    }

    override fun getMovementExpandedDateFormat(context: Context): String = context.getString(R.string.format_movements_fecha_expanded)

    override fun getMovementHeaderDateFormat(context: Context): String = context.getString(R.string.format_movements_header_date)

    override fun getPin(): String? {
        /* GET CACHE DATA */
        return GlobalCache.instance.pin
    }

    /**
     * params is never null because SessionStore starts with a default ParamsModel, so this returns
     * the default model's value until saveParams runs.
     */
    override fun getSwiftCode(): String? = GlobalCache.instance.params.codigoSwift

    override fun usesSwiftABA(): Boolean = false

}
