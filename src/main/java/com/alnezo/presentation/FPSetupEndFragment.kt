/*
 * Shows the last screen of fingerprint setup. It reuses the shared fragment_fpsetup layout and
 * fills it with the end-of-setup title, body and animation, plus a single button. The view model
 * comes from Koin's sharedViewModel, so finishSetup acts on the same state the earlier setup
 * screens used. Content is filled in onActivityCreated, which runs after onCreateView has assigned
 * binding.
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

class FPSetupEndFragment: BaseFPSetupFragment<FPSetupViewModel>() {

    lateinit var binding: FragmentFpsetupBinding
    override val mViewModel by sharedViewModel<FPSetupViewModel>()

    override var TAG: String? = "BiometriaConfiguracionValidarBiometriaOK"

    private fun setupContent() {
        binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_setup_fp_end_title)
        binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_setup_fp_end_body)
        binding.ivFPSetup.setAnimation("permisos-touchid-activada.json")
        primaryButton?.let {
            it.text = it.resources.getString(R.string.fingerprint_fp_setup_end_button)
            // The only button routes to onCancel, which on this screen finishes setup instead of
            // cancelling it.
            it.setOnClickListener { onCancel() }
        }
        secondaryButton?.visibility = View.GONE
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupContent()
    }

    override fun onCancel() {
        mViewModel.finishSetup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater , R.layout.fragment_fpsetup, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }
}
