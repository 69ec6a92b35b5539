/*
 * Inflates the PIN request layout and binds it to a CardPinRequestViewModel taken from the host
 * activity's ViewModel store. Any other fragment of that activity that asks for the same class,
 * such as the confirmation step, therefore reads and writes the same state. onViewCreated adds
 * nothing beyond the base class.
 */
package com.braroto.features.cards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.databinding.FragmentRequestPinBinding
import com.braroto.features.cards.viewmodels.CardPinRequestViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class RequestPinFragment : BaseViewModelFragment<CardPinRequestViewModel>() {

    /**
     * Label de la Vista para los Logs
     */
    override var TAG: String? = "CardPinCvv"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentRequestPinBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_request_pin, container, false
        )

        // Scoping to the activity rather than the fragment keeps the entered data alive when this
        // fragment is replaced within the same activity.
        mViewModel = ViewModelProviders.of(activity!!).get(CardPinRequestViewModel::class.java)
        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


}
