/*
 * Runs the first PIN recovery screen, where digits typed on a PinKeyboard go into a PinContainer
 * capped at ten digits. The fragment shares one PinRecoveryViewModel with the host activity, so
 * values entered here stay available to the later steps. Whenever the container reports an entry,
 * the digits go to updateCoordinateCard. The enableStep2 flag shows or hides the Continue menu,
 * and pressing Continue asks the view model to move to step 2. onResume clears the entry and sets
 * the flag to false, so Continue stays hidden until the flag becomes true again.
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
import com.braroto.databinding.FragmentPinRecoveryStep1Binding
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.widgets.pincontainer.PinCompleteListener
import com.elroro.coreui.widgets.pincontainer.PinContainer
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard

/**
 * Primer paso para recuperar pin.
 */
class Step1Fragment : BaseViewModelFragment<PinRecoveryViewModel>(), PinCompleteListener {
    override var TAG: String? = "RecoverPINActiveCard"

    private fun configureMenuOptions() {

        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and registered again in onViewCreated without adding duplicates. A null value leaves the
        // menu as it is, true shows Continue and false hides it.
        mViewModel.enableStep2.observe(viewLifecycleOwner, Observer {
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
        // requireView throws if this runs before the view exists, so it has to be called from
        // onViewCreated or later.
        val keyboard: PinKeyboard = requireView().findViewById(R.id.pinKeyboard)
        val container: PinContainer = requireView().findViewById(R.id.pinContainer)
        // Key presses go straight into the container, so the fragment itself never handles single
        // digits.
        keyboard.setOnKeyPressedListener(container)
    }

    private fun preparePinContainer() {
        // An eleventh digit is not accepted here; step 3 and step 4 use a cap of four instead.
        requireView().findViewById<PinContainer>(R.id.pinContainer).limit = 10
        requireView().findViewById<PinContainer>(R.id.pinContainer).setPinCompleteListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding: FragmentPinRecoveryStep1Binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_pin_recovery_step1, container, false)
        // The view model is scoped to the activity, so steps 2 to 4 get this same instance.
        // activity!! throws if the fragment is detached.
        mViewModel = ViewModelProviders.of(activity!!).get(PinRecoveryViewModel::class.java)

        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true marks the Continue press as handled, and every other item is passed
            // to the superclass.
            R.id.actionContinue -> mViewModel.setFragmentToNavigate(PinRecoveryViewModel.STEP2FRAGMENT)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<PinContainer>(R.id.pinContainer).resetPin()
        // onResume runs after onViewCreated, so the observer is already registered and hides
        // Continue at once, including when the user comes back from step 2.
        mViewModel.enableStep2.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host is assumed to be a BaseActivity, and the cast throws if it is not. A null
        // indicator brings back the theme's default up icon.
        val actionBar = (activity as BaseActivity).supportActionBar
        actionBar?.setHomeAsUpIndicator(null)
        actionBar?.show()

        configureMenuOptions()
        preparePinContainer()
        linkPinControls()
    }

    /**
     * isComplete is ignored, so every callback forwards the current digit list.
     */
    override fun pinCompleted(incomingPin: MutableList<Int>, isComplete: Boolean) {
        mViewModel.updateCoordinateCard(incomingPin)
    }
}
