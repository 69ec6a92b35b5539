/*
 * Shows the success screen that shares the activity's view model. A menu with a continue item
 * calls finishActivity. The fragment recolors the host's action bar and status bar while it is
 * visible. onViewCreated and onStart apply the green variants from ColorUtils. onStop puts the
 * blue variants back and sets the action bar elevation to zero. Every lifecycle override here
 * casts the host to BaseActivity, so any other host type throws.
 */
package com.quataro.config.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.quataro.R
import com.quataro.config.viewmodels.PersonalizeAccountsViewModel
import com.quataro.databinding.FragmentPersonalizeAccountsResponseOkBinding
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreutils.ColorUtils

class PersonalizeAccountsResponseOkFragment : BaseViewModelFragment<PersonalizeAccountsViewModel>() {

    lateinit var binding: FragmentPersonalizeAccountsResponseOkBinding

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_next, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personalize_accounts_response_ok, container, false)
        // Fetching the view model with the activity scope gives the same instance the list
        // fragment and activity use, so their state and events are shared.
        mViewModel = ViewModelProviders.of(activity!!).get(PersonalizeAccountsViewModel::class.java)

        binding.viewModel = mViewModel
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        val id = item.itemId

        // true marks the continue item as handled, and every other item falls through as
        // unhandled.
        return when (id) {
            R.id.actionContinue -> {
                mViewModel.finishActivity()
                true
            }
            else -> false
        }
    }

    /**
     * Restores the blue colors so the host screen looks as before once this fragment stops. Zero
     * elevation removes the action bar shadow.
     */
    override fun onStop() {
        super.onStop()

        // The cast throws if the host is not a BaseActivity or if the fragment is detached.
        val activityReference: AppCompatActivity = activity as BaseActivity

        activityReference.supportActionBar?.setBackgroundDrawable(ColorDrawable(ColorUtils.getBrarotoBlue(activityReference)))
        activityReference.supportActionBar?.elevation = 0f

        statusBarColor(ColorUtils.getBrarotoBlueDark(activityReference))
    }

    /**
     * Green is applied again here because onStop switched to blue, for example when the screen
     * returns from the background.
     */
    override fun onStart() {
        super.onStart()
        val activityReference: AppCompatActivity = activity as BaseActivity
        statusBarColor(ColorUtils.getBrarotoGreenDark(activityReference))
        activityReference.supportActionBar?.setBackgroundDrawable(ColorDrawable(ColorUtils.getBrarotoGreen(activityReference)))
    }

    /**
     * Colors are set here too, before the first onStart. setHasOptionsMenu(true) makes
     * onCreateOptionsMenu run so menu_next is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityReference: AppCompatActivity = activity as BaseActivity
        statusBarColor(ColorUtils.getBrarotoGreenDark(activityReference))
        activityReference.supportActionBar?.setBackgroundDrawable(ColorDrawable(ColorUtils.getBrarotoGreen(activityReference)))

        setHasOptionsMenu(true)
    }
}
