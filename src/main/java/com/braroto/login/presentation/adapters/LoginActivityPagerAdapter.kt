package com.braroto.login.presentation.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.braroto.login.R
import com.braroto.login.presentation.fragments.LoginFingerprintFragment
import com.braroto.login.presentation.fragments.LoginPinFragment
import com.braroto.login.presentation.fragments.OfficesMapFragment
import com.braroto.login.presentation.fragments.TokenGeneratorFragment

/**
 * Pages of the login screen: access (the PIN pad, or the fingerprint page while fingerprint access
 * is on), then the offline token and the offices map when the app offers them.
 */
@Suppress("DEPRECATION")
class LoginActivityPagerAdapter(
    fm: FragmentManager,
    private val fingerprintActivated: Boolean?,
    private val context: Context,
    hasToken: Boolean,
    hasMap: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages: List<Int> = listOfNotNull(
        PAGE_ACCESS,
        if (hasToken) PAGE_TOKEN else null,
        if (hasMap) PAGE_MAP else null
    )

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = when (pages[position]) {
        PAGE_TOKEN -> TokenGeneratorFragment()
        PAGE_MAP -> OfficesMapFragment.newInstance()
        else -> if (fingerprintActivated == true) LoginFingerprintFragment() else LoginPinFragment()
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(
        when (pages[position]) {
            PAGE_TOKEN -> R.string.accessibility_acceso_token
            PAGE_MAP -> R.string.accessibility_acceso_mapa
            else -> R.string.accessibility_acceso_pin
        }
    )

    companion object {
        const val PAGE_ACCESS = 0
        const val PAGE_TOKEN = 1
        const val PAGE_MAP = 2
    }
}
