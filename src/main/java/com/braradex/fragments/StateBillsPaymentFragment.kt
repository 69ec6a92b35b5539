package com.braradex.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.elroro.coreui.base.BaseViewModelFragment
import com.braradex.PaymentViewListener
import com.braradex.R
import com.braradex.databinding.FragmentStatePaymentsBinding
import com.braradex.utilities.PaymentType
import com.braradex.viewmodels.PaymentsViewModel

/**
 * Fragment implementation of form state payments
 */
class StateBillsPaymentFragment : BaseViewModelFragment<PaymentsViewModel>() {

    /**
     * Notification listener
     */
    private var listener: PaymentViewListener? = null

    /**
     * If the host context does not implement PaymentViewListener, listener stays null and validity
     * changes are dropped without error.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * Is necessary notify container about enabling cont button
         */
        listener = context as? PaymentViewListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /**
         * Inflate view and bind view model
         */
        val binding = DataBindingUtil.inflate<FragmentStatePaymentsBinding>(
            inflater,
            R.layout.fragment_state_payments,
            container,
            false
        )

        // The view model is scoped to the activity, not the fragment, so its form state outlives
        // this view and is shared with anything fetching it from the same activity.
        mViewModel = ViewModelProviders.of(activity!!).get(PaymentsViewModel::class.java)

        binding.viewModel = this.mViewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * When the fragment is destroyed, the active request in view model is cancelled
     */
    override fun onDestroyView() {
        // Cancel before super so the pending request stops, because the activity-scoped view model
        // itself survives the view.
        mViewModel.clearRequest()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Set the current type of payment for form validation
         */
        mViewModel.currentType = PaymentType.STATE
        // Must run after currentType is set so validation applies the state payment rules.
        mViewModel.checkForm()
        /**
         * Subscribe to form validation information. When form is valid continue button is enabled in container.
         */
        mViewModel.isValidForm.observe(viewLifecycleOwner,  Observer { isValid ->
            listener?.enableContinueButton(isValid)
        })
        // Built after the observer is registered, so validity updates from the new request reach
        // the container.
        mViewModel.createStateRequest()
    }

}
