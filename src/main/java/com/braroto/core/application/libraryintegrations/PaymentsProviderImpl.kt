/*
 * Builds the list of transfer origins from the overview model cached under CACHE_OVERVIEW:
 * accounts first, then cards. When nothing is cached, or both lists are null, the result is an
 * empty list.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.features.overview.models.OverviewModel
import com.elroro.core.models.Transferible
import com.elroro.coreutils.CoreUtils
import com.braradex.integration.PaymentsProvider

class PaymentsProviderImpl: PaymentsProvider {

    override fun getOriginTransferibles(): MutableList<Transferible> {
        val transferibles:MutableList<Transferible> = mutableListOf()
        val nearAccounts = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)?.accounts
        // The cast throws ClassCastException for any element that does not implement Transferible.
        nearAccounts?.forEach { transferibles.add(it as Transferible) }

        val cards = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)?.cards
        cards?.forEach { transferibles.add(it as Transferible) }

        return transferibles
    }

}
