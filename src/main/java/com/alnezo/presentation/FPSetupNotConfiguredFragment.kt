/*
 * Fills the shared fingerprint-setup layout with the not-configured title, body and animation,
 * relabels the primary button and hides the secondary one. Both the cancel and the continue hooks
 * end the flow through the same finishSetup call on the shared view model.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FPSetupNotConfiguredFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    override var TAG: String? = "BiometriaConfiguracionValidarBiometriaKO"

    lateinit var binding: FragmentFpsetupBinding

    /**
     * sharedViewModel hands back the activity-scoped instance, so finishSetup acts on the same
     * state the other setup fragments use.
     */
    override val mViewModel: FPSetupViewModel by sharedViewModel()

    private fun setupContent() {
        binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_setup_fp_not_configured_title)
        binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_setup_fp_not_configured_body)
        binding.ivFPSetup.setAnimation("permisos-touchid-denegado.json")
        // The buttons come from the base class and are nullable, so when one is null its label or
        // visibility change is skipped.
        primaryButton?.text = resources.getString(R.string.fingerprint_fp_setup_end_button)
        secondaryButton?.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run after onCreateView has assigned the lateinit binding, or reading binding
        // throws UninitializedPropertyAccessException.
        setupContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fpsetup, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Cancel and continue do the same thing, so this screen has a single way out.
     */
    override fun onCancel() {
        mViewModel.finishSetup()
    }

    override fun onContinue() {
        mViewModel.finishSetup()
    }

}
