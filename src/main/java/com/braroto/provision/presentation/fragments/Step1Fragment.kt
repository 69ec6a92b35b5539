/*
 * Inflates the first provisioning screen and binds it to the ProvisionViewModel, which is shared
 * with the activity and the other step fragments.
 */
package com.braroto.provision.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionStep1Binding
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.elroro.coreui.base.BaseKoinFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment view for first screen on braroto provision feature
 *
 */
class Step1Fragment : BaseKoinFragment<ProvisionViewModel>() {

    override var TAG: String? = "ProvisionOnBoard1"

    override val mViewModel: ProvisionViewModel by sharedViewModel()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProvisionStep1Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_provision_step1, container, false)

        // With the fragment as lifecycle owner, LiveData bound in the layout updates the views
        // while the fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        return binding.root
    }


}
