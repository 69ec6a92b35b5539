/*
 * Fills the shared fingerprint-setup layout with the cancel case's title, body, animation and
 * button labels. Koin's sharedViewModel gives the FPSetupViewModel instance scoped to the host
 * activity, so this fragment shares it with the other setup screens. Its two button hooks pass the
 * user's choice on: cancel calls cancelSetup and continue calls fpSetupContinue. The binding is
 * created in onCreateView and filled only in onActivityCreated, which runs later, so setupContent
 * never reads a lateinit binding that is not yet set.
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

class FPSetupCancelFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    override val mViewModel: FPSetupViewModel by sharedViewModel()
    override var TAG: String? = "BiometriaConfiguracionValidarPinKo"

    lateinit var binding: FragmentFpsetupBinding

    private fun setupContent() {
        binding.tvFPSetupTitle.text =
            resources.getString(R.string.fingerprint_setup_fp_cancel_title)

        binding.tvFPSetupBody.text =
            resources.getString(R.string.fingerprint_setup_fp_cancel_body)

        binding.ivFPSetup.setAnimation("permisos-touchid-denegado.json")

        // primaryButton and secondaryButton are nullable, so each label is set only when that
        // button exists.
        primaryButton?.let { button ->
            button.text =
                resources.getString(R.string.fingerprint_fp_setup_enter_pin_button)
        }

        secondaryButton?.let { button ->
            button.text =
                resources.getString(R.string.action_cancel)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupContent()
    }

    override fun onCancel() {
        mViewModel.cancelSetup()
    }

    override fun onContinue() {
        mViewModel.fpSetupContinue()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fpsetup,
            container,
            false
        )

        // With this fragment as lifecycle owner, LiveData used in the layout's binding expressions
        // can update the views.
        binding.lifecycleOwner = this@FPSetupCancelFragment

        return binding.root
    }
}
