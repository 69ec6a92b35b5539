/*
 * Shows the step after the PIN was accepted, where the user confirms a fingerprint. The primary
 * action calls authenticateFingerprint on the shared view model. The view model answers through
 * fingerprintDialogEvent, which this fragment observes to open a FingerprintDialog bound to a
 * crypto object from FingerprintUtils. The dialog reports back through listenerFingerprintDialog,
 * which passes a successful result to fingerprintRegistered or cancels setup on permanent lockout.
 */
package com.alnezo.presentation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.alnezo.utils.FingerprintUtils
import com.elroro.coreui.widgets.fingerprintdialog.FingerprintDialog
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FPSetupFingerprintFragment: BaseFPSetupFragment<FPSetupViewModel>() {

    lateinit var binding: FragmentFpsetupBinding
    override var TAG: String? = "BiometriaConfiguracionValidarPinOk"
    override val mViewModel by sharedViewModel<FPSetupViewModel>()


    @RequiresApi(Build.VERSION_CODES.M)
    private fun prepareFAB() {
        // Observing with viewLifecycleOwner ties the subscription to this view's lifetime. The
        // dialog opens only when getContentIfNotHandled returns non-null content for the event.
        mViewModel.fingerprintDialogEvent.observe(viewLifecycleOwner, Observer{
            it?.getContentIfNotHandled()?.run {
                showFingerprintDialog()
            }
        })
    }

    private fun setupContent() {
        binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_setup_fp_pin_ok_title)
        binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_setup_fp_pin_ok_body)
        binding.ivFPSetup.setAnimation("acceso-seguro-pin-correcto-android.json")
        primaryButton?.text = resources.getString(R.string.fingerprint_fp_setup_verify_button)
        secondaryButton?.text = resources.getString(R.string.fingerprint_fp_setup_cancel_button)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showFingerprintDialog() {
        // Second attempt when the first lookup returns no crypto object
        val cryptoObject = FingerprintUtils.getCryptoObjectToRegisterPin() ?: FingerprintUtils.getCryptoObjectToRegisterPin()

        // If both lookups return null, no dialog is shown and nothing is reported back to the view
        // model.
        if (cryptoObject != null) {
            FingerprintDialog.Builder()
                    .withFragment(this)
                    .withTitle(getString(R.string.fingerprint_auth_dialog_title_confirm))
                    .withDescription(getString(R.string.fingerprint_auth_dialog_description_confirm))
                    .withCryptoObject(cryptoObject)
                    .withCallback(listenerFingerprintDialog)
                    .show()

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // prepareFAB is annotated RequiresApi M, so it is called only on API 23 or newer; on older
        // devices the dialog event is never observed and no dialog opens.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            prepareFAB()
        }
        setupContent()
    }

    override fun onCancel() {
        mViewModel.cancelSetup()
    }

    override fun onContinue() {
        mViewModel.authenticateFingerprint()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding =  DataBindingUtil.inflate(inflater , R.layout.fragment_fpsetup, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }


    /**
     * A temporary lockout only shows a snackbar anchored to the primary button, keeping the user
     * on this screen, while a permanent lockout ends setup; showPin and onCancel do nothing.
     */
    var listenerFingerprintDialog: FingerprintDialog.FingerprintAuthListener = object : FingerprintDialog.FingerprintAuthListener {
        override fun onLockout() {
            primaryButton?.let{
                Snackbar.make(it, getString(R.string.fp_error_lockout), Snackbar.LENGTH_LONG).show()
            }
        }

        override fun onPermanentLockout() {
            mViewModel.cancelSetup()
        }

        override fun showPin() {

        }

        override fun onCancel() {

        }

        override fun authenticated(authResult: BiometricPrompt.AuthenticationResult) {
            mViewModel.fingerprintRegistered(authResult)
        }
    }
}
