/*
 * Shows the successful-recovery result screen, binding its layout to the PinRecoveryViewModel
 * owned by the hosting activity. It hides the action bar when attached to a PinRecoveryActivity.
 * The base class tag is overridden with its own value.
 */
package com.braroto.features.pinrecovery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentPinRecoveryOkBinding
import com.braroto.features.pinrecovery.PinRecoveryActivity
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class PinRecoveryOkFragment : BaseViewModelFragment<PinRecoveryViewModel>() {

    override var TAG: String? = "ResultScreen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentPinRecoveryOkBinding>(
            inflater,
            R.layout.fragment_pin_recovery_ok, container, false
        )
        // The ViewModel is resolved from the activity, so this screen sees the flow state left by
        // the previous steps and can post completion or restart events.
        mViewModel = ViewModelProviders.of(activity!!).get(PinRecoveryViewModel::class.java)
        binding.apply {
            lifecycleOwner = this@PinRecoveryOkFragment
            viewModel = this@PinRecoveryOkFragment.mViewModel
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? PinRecoveryActivity)?.apply {
            supportActionBar?.hide()
        }
    }
}
