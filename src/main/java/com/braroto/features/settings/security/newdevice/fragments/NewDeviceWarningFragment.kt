/*
 * Shows the warning step of the device flow. While the step is visible, the action bar and status
 * bar use the orange and confirmation colours. onStop puts the blue colours back, so every exit
 * from the step restores them, whether forward, back or to the background. The shared next menu's
 * continue action calls renew on the activity-scoped NewDeviceViewModel.
 */
package com.braroto.features.settings.security.newdevice.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentNewDeviceWarningBinding
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreutils.ColorUtils

class NewDeviceWarningFragment : BaseViewModelFragment<NewDeviceViewModel>() {

    override fun onStart() {
        super.onStart()

        // Runs each time this step is shown again, because onStop puts the blue colours back. The
        // casts require the host to be a BaseActivity.
        if ((activity as BaseActivity).supportActionBar != null) {
            (activity as BaseActivity).supportActionBar!!.setBackgroundDrawable(
                ColorDrawable((ContextCompat.getColor(activity as BaseActivity, R.color.braroto_orange_dark)))
            )
            (activity as BaseActivity).supportActionBar!!.elevation = 0f
            // statusBarColor is inherited and takes a resolved colour int, not a resource id.
            statusBarColor(ContextCompat.getColor(activity as BaseActivity, R.color.confirmation_status_color))
        }
    }

    /**
     * menu_next is also used by the success step, so the same actionContinue id triggers renew
     * here and navigateToProvision there.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentNewDeviceWarningBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_new_device_warning, container, false)

        // Kept in mViewModel so the menu handler can call renew on the same instance the activity
        // observes.
        mViewModel = ViewModelProviders.of(activity!!).get(NewDeviceViewModel::class.java)

        binding.viewModel = mViewModel

        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionContinue -> {

                // This fragment starts no fragment transaction itself, so any move to the next
                // step has to come from the ViewModel.
                mViewModel.renew()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()

        // Restores the action bar and status bar to blue when the step stops, under the same cast
        // and null check as onStart.
        if ((activity as BaseActivity).supportActionBar != null) {
            (activity as BaseActivity).supportActionBar!!.setBackgroundDrawable(
                ColorDrawable((ColorUtils.getBrarotoBlue(activity as BaseActivity)))
            )
            statusBarColor(ColorUtils.getBrarotoBlueDark(activity as BaseActivity))
        }
    }
}
