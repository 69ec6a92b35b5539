/*
 * Feeds a FragmentPagerAdapter from a TabsManager built at construction, so the page count,
 * fragments, titles and ids follow the tabs' sorted order.
 */
package com.braroto.features.overview.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.braroto.features.overview.TabsManager

class OverviewPagerAdapter(context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val tabManager: TabsManager = TabsManager(context)

    override fun getCount(): Int {
        return tabManager.tabs.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the same fragment instance that TabsManager created, not a new one per call.
        return tabManager.tabs[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabManager.tabs[position].name
    }

    /**
     * Gives the tab's stored order, which works as a page position only while orders match list
     * indexes; unknown ids give -1.
     */
    fun getItemPositionById(id: Int): Int {
        return tabManager.getItemPositionById(id)
    }

    fun getPageId(position: Int): Int {
        return tabManager.tabs[position].id
    }
}
