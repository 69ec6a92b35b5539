/*
 * Shows gestor information through data binding, with no logic beyond wiring. The binding gets a
 * GestorInfoViewModel scoped to the host activity, so any component that asks that activity for it
 * gets the same instance. On each resume, the action bar elevation is flattened.
 */
package com.obrolio.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.braroto.modulegestor.R
import com.braroto.modulegestor.databinding.FragmentGestorInfoBinding
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import com.obrolio.viewmodels.GestorInfoViewModel

class GestorInfoFragment : BaseViewModelFragment<GestorInfoViewModel>() {

    private fun setupActionbar() {
        // Elevation is only touched on API 21 and above, and only when the host is a BaseActivity.
        if (activity != null && activity is BaseActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (activity as BaseActivity)?.supportActionBar?.elevation = 0f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        val binding = DataBindingUtil.inflate<FragmentGestorInfoBinding>(
            inflater,
            R.layout.fragment_gestor_info,
            container,
            false
        )

        // activity!! throws if the fragment is detached; this is only reached during onCreateView.
        mViewModel = ViewModelProviders.of(activity!!).get(GestorInfoViewModel::class.java)
        binding.viewModel = mViewModel
        // viewLifecycleOwner stops LiveData updates to the binding when the view is destroyed,
        // even if the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setupActionbar()
    }

    override fun onStop() {
        super.onStop()
    }
}
