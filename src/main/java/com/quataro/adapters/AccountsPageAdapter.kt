/*
 * Supplies a pager with two tabs, movements then operations, each a fragment paired with its title
 * string. The operations tab can be removed and later put back at index 1. Each change calls
 * notifyDataSetChanged. getItemPosition is what makes the pager drop its cached pages and rebuild
 * them.
 */
package com.quataro.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.quataro.R
import com.quataro.fragments.AccountMovementsFragment
import com.quataro.fragments.AccountOperationsFragment

class AccountsPageAdapter(val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * List order is tab order, and the movements tab stays at index 0 because only the operations
     * tab is ever removed or inserted.
     */
    private val fragmentList: MutableList<TabFragmentContainer> = mutableListOf()

    init {
        fragmentList.add(
            TabFragmentContainer(
                AccountMovementsFragment(),
                context.getString(R.string.tab_movement_title)
            )
        )
        fragmentList.add(
            TabFragmentContainer(
                AccountOperationsFragment(),
                context.getString(R.string.tab_operations_title)
            )
        )
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentList[position].title
    }

    /** Removes the operations tab */
    fun removeOperationsTab() {
        // Removes the first operations fragment found and stops at once, which also keeps the loop
        // from iterating a list it just changed. If none is present, the list is unchanged but the
        // notify still runs.
        for (container in fragmentList) {
            if (container.fragment is AccountOperationsFragment) {
                fragmentList.remove(container)
                break
            }
        }
        notifyDataSetChanged()
    }

    /** Restores the operations tab */
    fun restoreOperationsTab() {
        // A size below 2 is taken to mean the operations tab is gone. A fresh
        // AccountOperationsFragment is created rather than reusing the removed one.
        if (fragmentList.size < 2) {
            fragmentList.add(
                1,
                TabFragmentContainer(
                    AccountOperationsFragment(),
                    context.getString(R.string.tab_operations_title)
                )
            )
            notifyDataSetChanged()
        }
    }

    /**
     * Reports every page as changed so the pager reloads them after the tabs change.
     */
    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    data class TabFragmentContainer(val fragment: Fragment, val title: String)
}
