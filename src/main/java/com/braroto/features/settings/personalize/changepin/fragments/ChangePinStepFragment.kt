/*
 * Shows one step of the change-PIN wizard. Each instance is created with a mode string for
 * validating the current PIN, creating a new one or confirming it, and shows the matching
 * description, icon and PIN length. The on-screen keyboard feeds keystrokes into the PIN
 * container. The container hands each completed PIN to the ChangePinViewModel, which is shared
 * through the host activity. The mode is read in onCreate and the view model in onCreateView, and
 * both run before onActivityCreated wires the controls, so that setup depends on this lifecycle
 * order.
 */
package com.braroto.features.settings.personalize.changepin.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.features.settings.personalize.changepin.ChangePinViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.widgets.pincontainer.PinContainer
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard

class ChangePinStepFragment : BaseViewModelFragment<ChangePinViewModel>() {

    /**
     * These mode values travel in the arguments under WIZARD_STEP. updateStepSpecific matches
     * against them, so any other string leaves the layout's own texts and limit unchanged.
     */
    companion object {
        const val CONFIRM = "features.settings.personalize.changepin.fragments.ChangePinWizard.CONFIRM"
        const val CREATE = "features.settings.personalize.changepin.fragments.ChangePinWizard.CREATE"
        const val VALIDATE = "features.settings.personalize.changepin.fragments.ChangePinWizard.VALIDATE"
        const val WIZARD_STEP = "features.settings.personalize.changepin.fragments.ChangePinWizard.param.WizardStep"

        @JvmStatic
        fun newInstance(mode:String) =
                ChangePinStepFragment().apply {
                    // The mode is kept in the arguments bundle rather than a field, so it survives
                    // fragment recreation and onCreate can read it back.
                    arguments = Bundle().apply {
                        putString(WIZARD_STEP, mode)
                    }
                }
    }

    /**
     * Stays null when no arguments were supplied, in which case updateStepSpecific does nothing.
     */
    private var wizardStepMode:String? = null

    private fun linkPinControls() {
        val keyboard = requireView().findViewById<PinKeyboard>(R.id.pinKeyboard)
        val container = requireView().findViewById<PinContainer>(R.id.pinContainer)

        // The container itself is the keyboard's key listener, so presses go straight into it
        // without passing through the fragment.
        keyboard.setOnKeyPressedListener(container)
    }

    private fun preparePinContainer() {
        // The view model is the completion listener, so mViewModel must already be assigned, which
        // onCreateView does.
        requireView().findViewById<PinContainer>(R.id.pinContainer)
                .setPinCompleteListener(mViewModel)
    }

    private fun updateStepSpecific() {
        when (wizardStepMode) {
            CONFIRM -> {
                requireView().findViewById<TextView>(R.id.tvChangePinStepDescription)
                        .text = resources.getString(R.string.change_pin_confirm_new_description)
                requireView().findViewById<ImageView>(R.id.ivChangePinStepIcon)
                        .setImageResource(R.drawable.ic_cambio_pin_confirma)
                // A new PIN is fixed at six digits, whether it is being created or confirmed.
                requireView().findViewById<PinContainer>(R.id.pinContainer)
                                .limit = 6
            }

            CREATE -> {
                requireView().findViewById<TextView>(R.id.tvChangePinStepDescription)
                        .text = resources.getString(R.string.change_pin_create_new_description)
                requireView().findViewById<ImageView>(R.id.ivChangePinStepIcon)
                        .setImageResource(R.drawable.ic_cambio_pin_nuevo)
                requireView().findViewById<PinContainer>(R.id.pinContainer)
                        .limit = 6
            }

            VALIDATE -> {
                requireView().findViewById<TextView>(R.id.tvChangePinStepDescription)
                        .text = resources.getString(R.string.change_pin_current_description)
                requireView().findViewById<ImageView>(R.id.ivChangePinStepIcon)
                        .setImageResource(R.drawable.ic_cambio_pin_actual)
                // The current PIN's length comes from the view model; for example, a stored
                // four-digit PIN gives a limit of 4.
                requireView().findViewById<PinContainer>(R.id.pinContainer)
                        .limit = mViewModel.getPinLength()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        preparePinContainer()
        linkPinControls()
        updateStepSpecific()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            wizardStepMode = args.getString(WIZARD_STEP)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping to the activity gives every wizard step the same view model instance. The !!
        // throws if the fragment is not attached.
        mViewModel = activity!!.run {
            ViewModelProviders.of(this).get(ChangePinViewModel::class.java)
        }
        return inflater.inflate(R.layout.fragment_change_pin_step, container, false)
    }

    /**
     * Clears the digits entered so far. It needs the view to exist, because requireView throws
     * otherwise.
     */
    fun resetPincontainer(){
        requireView().findViewById<PinContainer>(R.id.pinContainer).resetPin()
    }
}
