package com.braroto.features.infoinstallation.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.braroto.features.infoinstallation.ui.InstallationInfoFragment

/**
 * The pages of the installation carousel, built once so that the page shown is the one the
 * activity animates; after a recreation the pages the fragment manager restored take their place.
 */
class InstallationFragmentAdapter(fm: FragmentManager, size: Int) : FragmentPagerAdapter(fm) {

    private val fragments = MutableList(size) { InstallationInfoFragment.newInstance(it) }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): InstallationInfoFragment = fragments[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments[position] = it as InstallationInfoFragment }
}
