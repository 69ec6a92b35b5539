/*
 * Builds a two-tab pager of card fragments, movements at index 0 and operations at index 1, each
 * paired with a localized title. The list filled in init is the single source for getItem,
 * getCount and getPageTitle. The remove and restore methods edit that list and then call
 * notifyDataSetChanged, and since getItemPosition always returns POSITION_NONE the pager rebuilds
 * every page.
 */
package com.braroto.features.cards.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.braroto.R
import com.braroto.features.cards.fragments.CardMovementsFragment
import com.braroto.features.cards.fragments.CardOperationsFragment

class CardsPageAdapter(val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    data class TabFragmentContainer(val fragment: Fragment, val title: String)

    private val fragmentList : MutableList<TabFragmentContainer> = mutableListOf()

    init{
        fragmentList.add(0, TabFragmentContainer(CardMovementsFragment(), context.getString(R.string.tab_movement_title)))
        fragmentList.add(1, TabFragmentContainer(CardOperationsFragment(), context.getString(R.string.tab_operations_title)))
    }

    override fun getItem(position: Int) = fragmentList.get(position).fragment

    override fun getCount() = fragmentList.size

    override fun getItemPosition(i: Any): Int = PagerAdapter.POSITION_NONE

    override fun getPageTitle(position: Int) = fragmentList[position].title

    fun removeOperationsTab(){
        // Only the first CardOperationsFragment found is removed, and the break stops the loop
        // right after the list has been modified.
        for (container in fragmentList) {
            if(container.fragment is CardOperationsFragment){
                fragmentList.remove(container)
                break
            }
        }

        notifyDataSetChanged()
    }

    fun restoreOperationsTab(){
        // A size below two is taken to mean the operations tab is gone, so calling restore twice
        // adds it only once.
        if (fragmentList.size < 2){
            fragmentList.add(1, TabFragmentContainer(CardOperationsFragment(), context.getString(R.string.tab_operations_title)))
            notifyDataSetChanged()
        }
    }


}
