/*
 * Shows the payments menu and turns a tap on one of its three entries into a navigation request to
 * the hosting activity. The view model is fetched from the activity's scope, so this fragment
 * shares one PaymentsViewModel with the other payment screens and binds it into the layout. Taps
 * reach the host only through the listener captured in onAttach. If the host does not implement
 * PaymentViewListener, the listener stays null and taps do nothing.
 */
package com.braradex.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.elroro.coreui.base.BaseViewModelFragment
import com.braradex.PaymentViewListener
import com.braradex.R
import com.braradex.databinding.FragmentMenuPaymentsBinding
import com.braradex.utilities.PaymentType
import com.braradex.viewmodels.PaymentsViewModel

class MenuPaymentsFragment:
    BaseViewModelFragment<PaymentsViewModel>() {

    override var TAG: String? = "MenuPaymentFragment"

    private var listener: PaymentViewListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding : FragmentMenuPaymentsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_menu_payments, container, false)
        mViewModel = ViewModelProviders.of(activity!!).get(PaymentsViewModel::class.java)

        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click listeners are set here because setListeners looks up the rows through view!!,
        // which is only non-null once onCreateView has returned.
        setListeners()
    }

    private fun setListeners() {
        view!!.findViewById<ConstraintLayout>(R.id.menuElementServicesPayment).setOnClickListener{
            listener?.navigateByOptionSelected(PaymentType.SERVICES)
        }

        view!!.findViewById<ConstraintLayout>(R.id.menuElementStatePayment).setOnClickListener{
            listener?.navigateByOptionSelected(PaymentType.STATE)
        }

        view!!.findViewById<ConstraintLayout>(R.id.menuElementMobilePhonePayment).setOnClickListener{
            listener?.navigateByOptionSelected(PaymentType.PHONE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? PaymentViewListener
    }
}
