/*
 * Collects the PIN during fingerprint setup. Once the view exists, the PinKeyboardWrapperView is
 * given the view model's pinLength and the view model itself as completion listener, so a finished
 * PIN goes straight to the view model. When the view model posts errorPINDialogEvent, an error
 * dialog is shown. Closing that dialog in any way resets the keyboard, and the cancel button
 * routes to cancelPin.
 */
package com.alnezo.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.databinding.FragmentFpSetupPinBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.elroro.coreui.base.Event
import com.teldelix.widgets.components.pinKeyboard.PinKeyboardWrapperView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FPSetupPinFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    override var TAG: String? = "BiometriaConfiguracionValidarPin"

    lateinit var binding: FragmentFpSetupPinBinding

    override val mViewModel: FPSetupViewModel by sharedViewModel()

    private fun preparePinContainer() {
        // Both !! operators throw if the view is not created yet or the id is missing, which is
        // why this is called from onActivityCreated.
        view!!.findViewById<PinKeyboardWrapperView>(R.id.pcFPSetupPinPinContainer)!!.let{
            // The keyboard's limit follows the view model's pinLength, so both agree on when a PIN
            // is complete.
            it.pinLimit = mViewModel.pinLength
            it.onCompleteListener = mViewModel
        }
    }

    private fun clearPINContainer() {
        // Empties the inner pinContainer so the user can type a fresh PIN after an error.
        binding.pcFPSetupPinPinContainer.pinContainer.resetPin()
    }

    private fun showErrorPINDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        // The positive button and the dismiss listener both clear the PIN, so the keyboard is
        // empty whether the user taps the button, presses back or taps outside.
        builder.setTitle(R.string.fingerprint_setup_dialog_error_title)
            .setMessage(R.string.fingerprint_setup_dialog_error_message)
            .setPositiveButton(R.string.fingerprint_setup_dialog_error_button, DialogInterface.OnClickListener { dialog, id ->
                clearPINContainer()
            })
            .setOnDismissListener { clearPINContainer() }

        val dialog = builder.create()
        dialog.show()
    }

    private fun setObservers() {
        // The dialog appears only when getContentIfNotHandled returns non-null. The Boolean it
        // carries is never checked, so any delivered content shows the dialog.
        mViewModel.errorPINDialogEvent.observe(viewLifecycleOwner, Observer<Event<Boolean>> { event ->
            event?.getContentIfNotHandled()?.let { showErrorPINDialog() }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout's cancel button goes through onCancel, so it takes the same cancelPin path as
        // any other cancel.
        binding.bFingerprintCancel.setOnClickListener { onCancel() }
        preparePinContainer()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fp_setup_pin, container, false)
        binding.lifecycleOwner = this
        setObservers()
        return binding.root
    }

    /**
     * Unlike the not-configured screen, cancelling here calls cancelPin rather than finishSetup.
     */
    override fun onCancel() {
        mViewModel.cancelPin()
    }

}
