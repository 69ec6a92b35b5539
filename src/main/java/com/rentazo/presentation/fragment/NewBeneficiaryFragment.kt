/*
 * Hosts the new-beneficiary screen, binding its layout to the NewBeneficiaryViewModel obtained
 * from the hosting NewBeneficiaryActivity and storing it in the base class's mViewModel. The view
 * model is set in onCreateView, so the observer setup in onActivityCreated finds it through the
 * binding.
 */
package com.rentazo.presentation.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rentazo.databinding.FragmentNewBeneficiaryBinding
import com.rentazo.presentation.NewBeneficiaryActivity
import com.rentazo.presentation.viewmodel.NewBeneficiaryViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class NewBeneficiaryFragment :
    BaseViewModelFragment<NewBeneficiaryViewModel>() {

    override var TAG: String? = "BeneficiariosConfianzaAlta"

    lateinit var binding: FragmentNewBeneficiaryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewBeneficiaryBinding.inflate(inflater, container, false)
        // Uses the activity's view model rather than creating one, and the cast throws if any
        // other activity hosts this fragment.
        mViewModel = (activity as NewBeneficiaryActivity).obtainViewModel()
        binding.viewModel = mViewModel
        // Ties the binding's LiveData updates to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModelObservers()
    }

    private fun initViewModelObservers() {
        binding.viewModel?.run {

        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the status bar is white whenever this screen returns to the
        // foreground.
        statusBarColor(Color.WHITE)
    }
}
