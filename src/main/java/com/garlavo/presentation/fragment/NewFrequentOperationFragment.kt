/*
 * Inflates the new-frequent-operation layout and binds it to the view model taken from the hosting
 * NewFrequentOperationActivity, so the fragment and the activity share one instance. It also sets
 * a white status bar each time the fragment resumes.
 */
package com.garlavo.presentation.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elroro.coreui.base.BaseViewModelFragment
import com.garlavo.databinding.FragmentNewFrequentOperationBinding
import com.garlavo.presentation.NewFrequentOperationActivity
import com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel

internal class NewFrequentOperationFragment : BaseViewModelFragment<NewFrequentOperationViewModel>() {

    override var TAG: String? = "AltaOperacionFrecuente"

    private lateinit var binding: FragmentNewFrequentOperationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewFrequentOperationBinding.inflate(inflater, container, false)
        // The cast assumes this fragment is only hosted by NewFrequentOperationActivity; any other
        // host throws ClassCastException here.
        mViewModel = (activity as NewFrequentOperationActivity).obtainViewModel()
        binding.viewModel = mViewModel
        // With the view lifecycle owner, LiveData-backed bindings stop updating once the view is
        // destroyed, even while the fragment instance remains.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModelObservers()
    }

    private fun initViewModelObservers() {
        binding.viewModel?.run { }
    }

    override fun onResume() {
        super.onResume()
        statusBarColor(Color.WHITE)
    }
}
