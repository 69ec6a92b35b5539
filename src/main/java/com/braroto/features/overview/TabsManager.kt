/*
 * Builds the five overview tabs, each with a string-resource title, a fragment and an order read
 * from preferences under its tag, then sorts the list by that order. saveOrder writes orders back
 * through the preference provider, keyed by the same tags. getItemPositionById answers with a
 * tab's stored order rather than searching list indexes, so it relies on orders matching
 * positions.
 */
package com.braroto.features.overview

import android.content.Context
import androidx.fragment.app.Fragment
import com.braroto.R
import com.braroto.features.cards.fragments.CardsListFragment
import com.braroto.features.overview.models.TabModel
import com.braroto.features.overview.viewmodels.OverviewViewModel
import com.quataro.fragments.AccountsListFragment
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CoreUtils
import com.brineza.fragments.InversionesFragment
import com.lanvoto.home.SegurosFragment
import com.obberen.presentation.fragments.LoansListFragment

class TabsManager(val context: Context) {
    val tabs: MutableList<TabModel> = ArrayList()

    init {
        var name = context.getString(R.string.tab_accounts_name)
        var fragment: Fragment = AccountsListFragment.instance(OverviewViewModel::class.java)
        // With nothing saved, the order falls back to the tab id, giving accounts, cards, loans,
        // investments, insurance.
        var order = CoreUtils.preferences().getInt(ACCOUNTS_TAB_TAG, ACCOUNTS_TAB_ID)
        // Each TabModel is built with id, name, fragment and order in that sequence, and appended
        // in fixed id sequence before sorting.
        tabs.add(TabModel(ACCOUNTS_TAB_ID, name, fragment, order))

        name = context.getString(R.string.tab_cards_name)
        fragment = CardsListFragment()
        order = CoreIntegrator.getPreferenceProvider().getInt(CARDS_TAB_TAG, CARDS_TAB_ID)
        tabs.add(TabModel(CARDS_TAB_ID, name, fragment, order))

        name = context.getString(R.string.tab_loans_name)
        fragment = LoansListFragment.instance(OverviewViewModel::class.java)
        order = CoreUtils.preferences().getInt(LOANS_TAB_TAG, LOANS_TAB_ID)
        tabs.add(TabModel(LOANS_TAB_ID, name, fragment, order))

        name = context.getString(R.string.title_Valores)
        fragment = InversionesFragment()
        order = CoreUtils.preferences().getInt(INVERSIONS_TAB_TAG, INVERSIONS_TAB_ID)
        tabs.add(TabModel(INVERSIONS_TAB_ID, name, fragment, order))

        name = context.getString(R.string.title_Seguros)
        fragment = SegurosFragment()
        order = CoreUtils.preferences().getInt(INSURANCE_TAB_TAG, INSURANCE_TAB_ID)
        tabs.add(TabModel(INSURANCE_TAB_ID, name, fragment, order))

        // sortBy is stable, so tabs with equal orders keep insertion order; e.g. if accounts is
        // saved as 2 and loans defaults to 2, accounts stays before loans.
        tabs.sortBy { it.order }
    }

    /**
     * Returns the matching tab's order, not its list index; the two agree only when orders run 0
     * to 4 without gaps or duplicates, and unknown ids give -1.
     */
    fun getItemPositionById(id: Int): Int {
        for (tabModel in tabs) {
            if (tabModel.id == id) return tabModel.order
        }
        return -1
    }

    fun saveOrder() {
        for (tabModel in tabs) {
            // The value from component1() is used directly as an index into tabs, so it must lie
            // in 0 until tabs.size or the indexing throws.
            val position = tabModel.component1()
            // After this, the tab at that index carries its index as its order, which is the value
            // persisted below.
            tabs[position].order = position
            val id: Int = tabs[position].id
            // An id matching none of the five constants is not persisted.
            if (id == ACCOUNTS_TAB_ID) {
                CoreIntegrator.getPreferenceProvider().saveInt(ACCOUNTS_TAB_TAG, position)
            } else if (id == CARDS_TAB_ID) {
                CoreIntegrator.getPreferenceProvider().saveInt(CARDS_TAB_TAG, position)
            } else if (id == LOANS_TAB_ID) {
                CoreIntegrator.getPreferenceProvider().saveInt(LOANS_TAB_TAG, position)
            } else if (id == INVERSIONS_TAB_ID) {
                CoreIntegrator.getPreferenceProvider().saveInt(INVERSIONS_TAB_TAG, position)
            } else if (id == INSURANCE_TAB_ID) {
                CoreIntegrator.getPreferenceProvider().saveInt(INSURANCE_TAB_TAG, position)
            }
        }
    }

    companion object {
        // TABS ID AND TAGS
        const val ACCOUNTS_TAB_ID = 0
        const val ACCOUNTS_TAB_TAG = "AccountsTabOrder"
        const val CARDS_TAB_ID = 1
        const val CARDS_TAB_TAG = "CardsTabOrder"
        const val LOANS_TAB_ID = 2
        const val LOANS_TAB_TAG = "LoansTabOrder"
        const val INVERSIONS_TAB_ID = 3
        const val INVERSIONS_TAB_TAG = "InversionsTabOrder"
        const val INSURANCE_TAB_ID = 4
        const val INSURANCE_TAB_TAG = "InsuranceTabOrder"
    }
}
