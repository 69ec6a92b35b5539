/*
 * Drives the three-digit entry screen of pin recovery. A PinKeyboard feeds a PinContainer, each
 * pinCompleted callback hands the digits to updateCVV on the view model, and the Continue menu
 * action calls callPinRecoveryStep1. The view model comes from the hosting activity, so this step
 * shares its state with the other steps of that activity. onCreateView must run first, because the
 * helpers called from onViewCreated read mViewModel and the inflated view. onResume then clears
 * the digits and sets enableStep6 to false.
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
import com.braroto.databinding.FragmentPinRecoveryStep5Binding
import com.braroto.features.pinrecovery.PinRecoveryActivity
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.widgets.pincontainer.PinCompleteListener
import com.elroro.coreui.widgets.pincontainer.PinContainer
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard

class Step5Fragment : BaseViewModelFragment<PinRecoveryViewModel>(), PinCompleteListener {

    /**
     * isComplete is not read, so the current digit list is forwarded on every callback.
     */
    override fun pinCompleted(incomingPin: MutableList<Int>, isComplete: Boolean) {
        mViewModel.updateCVV(incomingPin)
    }

    /**
     * Configuración de las opciones de menú para este fragmento
     *
     */
    private fun configureMenuOptions() {
        // Observed with the view's lifecycle owner. Null values are skipped, so the menu keeps its
        // current state until a true or false arrives.
        mViewModel.enableStep6.observe(viewLifecycleOwner, Observer { enable ->
            enable?.let {
                if (enable) {
                    // Add menu icon
                    setHasOptionsMenu(true)
                } else {
                    // Remove menu icon
                    setHasOptionsMenu(false)
                }
            }
        })
    }

    /**
     * Habilitamos el uso del link del teclado numerico con el campo de numerico
     *
     */
    private fun linkPinControls(){
        val kb = requireView().findViewById<PinKeyboard>(R.id.pinKeyboard)
        val pin = requireView().findViewById<PinContainer>(R.id.pinContainer)
        // The container is registered as the keyboard's key listener, so key presses reach it
        // without passing through this fragment.
        kb.setOnKeyPressedListener(pin)
    }

    /**
     * Preparando el comportamiento del campo numérico
     *
     */
    private fun preparePinContainer(){
        // Caps the container at three entries before registering this fragment as its completion
        // listener.
        requireView().findViewById<PinContainer>(R.id.pinContainer).limit = 3
        requireView().findViewById<PinContainer>(R.id.pinContainer).setPinCompleteListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Obtenemos el binding y el viewmodel con su lifecycle para enlazarlo
        val binding = DataBindingUtil.inflate<FragmentPinRecoveryStep5Binding>(inflater, R.layout.fragment_pin_recovery_step5, container, false)
        mViewModel = ViewModelProviders.of(activity!!).get(PinRecoveryViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        // Enables the menu straight away. The false value set in onResume then reaches the
        // observer and hides it until enableStep6 becomes true.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the Continue item is handled; any other item falls through to the base
            // implementation.
            R.id.actionContinue -> {
                mViewModel.callPinRecoveryStep1()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<PinContainer>(R.id.pinContainer).resetPin()
        mViewModel.enableStep6.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? PinRecoveryActivity)?.supportActionBar?.show()
        configureMenuOptions()
        preparePinContainer()
        linkPinControls()
    }
}
