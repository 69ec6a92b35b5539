/*
 * Inflates the SMS help screen through data binding and hands it the view model shared with the
 * host activity, so the layout's bindings act on that shared instance.
 */
package com.braroto.provision.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionSmshelpBinding
import com.braroto.provision.presentation.viewmodel.ProvisionSMSHelpViewModel
import com.elroro.coreui.base.BaseKoinFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProvisionSMSHelpFragment : BaseKoinFragment<ProvisionSMSHelpViewModel>() {

    override var TAG: String? = "ProvisionOTPHelp"

    /**
     * sharedViewModel() gives the activity's instance, whose finished event closes the help screen.
     */
    override val mViewModel: ProvisionSMSHelpViewModel
        by sharedViewModel()

    /**
     * The container is passed with attachToParent false, so the fragment manager attaches the
     * returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: FragmentProvisionSmshelpBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_provision_smshelp, container, false)

        // No lifecycleOwner is set on this binding, unlike the step fragments, so LiveData used in
        // the layout is not observed automatically.
        binding.viewModel = mViewModel

        return binding.root
    }
}
