/*
 * Runs the third PIN recovery screen, where the user enters four digits into a PinContainer fed by
 * the PinKeyboard. The digits go to updatePin on the activity-scoped PinRecoveryViewModel shared
 * with the other steps. enableStep4 controls whether the Continue menu is offered, and pressing it
 * requests STEP4FRAGMENT. Each onResume clears the container and sets enableStep4 to false, so any
 * digits from an earlier visit must be typed again before Continue can appear.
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
import com.braroto.databinding.FragmentPinRecoveryStep3Binding
import com.braroto.features.pinrecovery.PinRecoveryActivity
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.widgets.pincontainer.PinCompleteListener
import com.elroro.coreui.widgets.pincontainer.PinContainer
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard

class Step3Fragment : BaseViewModelFragment<PinRecoveryViewModel>(), PinCompleteListener {
    override var TAG: String? = "RecoverPINCardInfo"

    private fun configureMenuOptions() {

        // Because the observer is bound to the view lifecycle, it stops when the view is
        // destroyed, and recreating the view registers a fresh one.
        mViewModel.enableStep4.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    setHasOptionsMenu(true)
                } else {
                    setHasOptionsMenu(false)
                }
            }
        })

    }

    /**
     * The keyboard and container are linked after the limit and listener are set, so the first key
     * press already respects the four-digit cap.
     */
    private fun linkPinControls() {
        val keyboard: PinKeyboard = requireView().findViewById(R.id.pinKeyboard)
        val container: PinContainer = requireView().findViewById(R.id.pinContainer)
        keyboard.setOnKeyPressedListener(container)
    }

    private fun preparePinContainer() {
        // A cap of four keeps a fifth digit out of the container.
        requireView().findViewById<PinContainer>(R.id.pinContainer).limit = 4
        requireView().findViewById<PinContainer>(R.id.pinContainer).setPinCompleteListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentPinRecoveryStep3Binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_pin_recovery_step3, container, false)
        // activity!! throws if the fragment is no longer attached when its view is created.
        mViewModel = ViewModelProviders.of(activity!!).get(PinRecoveryViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only actionContinue is handled here, and any other item, such as home, goes to the
            // superclass.
            R.id.actionContinue -> mViewModel.setFragmentToNavigate(PinRecoveryViewModel.STEP4FRAGMENT)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Clearing the entry and resetting the flag together means the screen never shows an empty
        // container alongside an enabled Continue item.
        requireView().findViewById<PinContainer>(R.id.pinContainer).resetPin()
        mViewModel.enableStep4.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a PinRecoveryActivity host gets its action bar shown, and any other host is left
        // untouched.
        if (activity is PinRecoveryActivity) {
            val actionBar = (activity as PinRecoveryActivity).supportActionBar
            actionBar?.show()
        }
        configureMenuOptions()
        preparePinContainer()
        linkPinControls()
    }

    override fun pinCompleted(incomingPin: MutableList<Int>, isComplete: Boolean) {
        // updatePin gets the current digits on every callback, and isComplete is not checked.
        mViewModel.updatePin(incomingPin)
    }
}
