package com.braroto.features.infoinstallation.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.braroto.features.infoinstallation.ui.InstallationInfoFragment

/**
 * The pages of the installation carousel, built once so that the page shown is the one the
 * activity animates.
 */
class InstallationFragmentAdapter(fm: FragmentManager, size: Int) : FragmentPagerAdapter(fm) {

    private val fragments = List(size) { InstallationInfoFragment.newInstance(it) }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): InstallationInfoFragment = fragments[position]
}
