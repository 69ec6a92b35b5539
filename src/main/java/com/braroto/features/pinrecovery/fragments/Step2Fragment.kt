/*
 * Runs the second PIN recovery screen and follows the same pattern as step 1, but the digits go to
 * updateNumberPhone. Continue is driven by enableStep3 and leads to STEP3FRAGMENT. The
 * PinContainer gets no digit limit here, so it keeps whatever default the widget has. The action
 * bar is shown only when the host is a PinRecoveryActivity, and the up icon is left unchanged.
 * onResume clears the entry and sets enableStep3 to false, so Continue appears only after the
 * shared view model turns that flag back to true.
 */
package com.braroto.features.pinrecovery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.databinding.FragmentPinRecoveryStep2Binding
import com.braroto.features.pinrecovery.PinRecoveryActivity
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.widgets.pincontainer.PinCompleteListener
import com.elroro.coreui.widgets.pincontainer.PinContainer
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard

class Step2Fragment : BaseViewModelFragment<PinRecoveryViewModel>(), PinCompleteListener {
    override var TAG: String? = "RecoverPINPhoneNumber"

    private fun configureMenuOptions() {

        // Setting enableStep3 to true or false calls setHasOptionsMenu, which makes the menu
        // rebuild or drop Continue. A null value changes nothing.
        mViewModel.enableStep3.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    setHasOptionsMenu(true)
                } else {
                    setHasOptionsMenu(false)
                }
            }
        })

    }

    private fun linkPinControls() {
        val keyboard: PinKeyboard = requireView().findViewById(R.id.pinKeyboard)
        val container: PinContainer = requireView().findViewById(R.id.pinContainer)
        keyboard.setOnKeyPressedListener(container)
    }

    private fun preparePinContainer() {
        // Only the completion listener is set, unlike steps 1, 3 and 4, which also set a limit.
        requireView().findViewById<PinContainer>(R.id.pinContainer).setPinCompleteListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentPinRecoveryStep2Binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_pin_recovery_step2, container, false)
        // Getting the view model from the activity returns the same instance that step 1 filled,
        // so data from both steps stays in one place.
        mViewModel = ViewModelProviders.of(activity!!).get(PinRecoveryViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Navigation is asked of the view model rather than done here, so the host decides how
            // step 3 is shown.
            R.id.actionContinue -> mViewModel.setFragmentToNavigate(PinRecoveryViewModel.STEP3FRAGMENT)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The entry is cleared on each resume, so coming back from step 3 shows an empty container
        // and a hidden Continue item.
        requireView().findViewById<PinContainer>(R.id.pinContainer).resetPin()
        mViewModel.enableStep3.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The type check means a different host simply skips showing the action bar instead of
        // failing on the cast.
        if (activity is PinRecoveryActivity) {
            val actionBar = (activity as PinRecoveryActivity).supportActionBar
            actionBar?.show()
        }
        // The observer is set up first, so a flag value that is already stored is applied before
        // any digits come in.
        configureMenuOptions()
        preparePinContainer()
        linkPinControls()
    }

    override fun pinCompleted(incomingPin: MutableList<Int>, isComplete: Boolean) {
        // The whole digit list is sent on every callback, whatever the value of isComplete.
        mViewModel.updateNumberPhone(incomingPin)
    }
}
