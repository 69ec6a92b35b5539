/*
 * Shows the provisioning success screen bound to the ProvisionViewModel shared with the host
 * activity. It takes over the back button so that pressing back calls navigateToProvision on that
 * view model instead of the default back behavior.
 */
package com.braroto.provision.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionStep5Binding
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.elroro.coreui.base.BaseKoinFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class Step5Fragment : BaseKoinFragment<ProvisionViewModel>() {
    override val mViewModel: ProvisionViewModel by sharedViewModel()
    override var TAG: String? = "ProvisionSuccess"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentProvisionStep5Binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_provision_step5, container,
                false
        )
        binding.viewModel = mViewModel

        // Enabled from creation, so it handles every back press while it is registered.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                TAG
                mViewModel.navigateToProvision()
            }
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        return binding.root
    }
}
