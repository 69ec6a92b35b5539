/*
 * Sets up the service-bill payment form, which has no spinners. It binds the activity-scoped
 * PaymentsViewModel into the layout, marks the current type as SERVICES, and forwards isValidForm
 * changes to the host's continue button through the listener from onAttach. The request is created
 * with createServiceRequest when the view is ready and cleared with clearRequest when the view is
 * destroyed.
 */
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
import com.braradex.databinding.FragmentServicesPaymentBinding
import com.braradex.utilities.PaymentType
import com.braradex.viewmodels.PaymentsViewModel

class ServiceBillsPaymentFragment: BaseViewModelFragment<PaymentsViewModel>()  {

    private var listener: PaymentViewListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? PaymentViewListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentServicesPaymentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_services_payment, container, false)
        mViewModel = ViewModelProviders.of(activity!!).get(PaymentsViewModel::class.java)

        binding.viewModel = mViewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        mViewModel.clearRequest()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // currentType is set before checkForm and createServiceRequest run, so both see SERVICES.
        mViewModel.currentType = PaymentType.SERVICES
        mViewModel.checkForm()
        mViewModel.isValidForm.observe(viewLifecycleOwner, Observer { isValid ->
            listener?.enableContinueButton(isValid)
        })
        mViewModel.createServiceRequest()
    }
}
