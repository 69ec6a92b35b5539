/*
 * Inflates the card limit layout through data binding and attaches a ChangeCardLimitViewModel. The
 * view model is scoped to the host activity, so its state outlives this fragment. All further
 * behaviour is driven by the layout's binding expressions against that view model.
 */
package com.braroto.features.cards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentChangeCardLimitBinding
import com.braroto.features.cards.viewmodels.ChangeCardLimitViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class ChangeCardLimitFragment :
    BaseViewModelFragment<ChangeCardLimitViewModel>() {

    override var TAG: String? = "ChangeCardLimit"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<FragmentChangeCardLimitBinding>(
                inflater,
                R.layout.fragment_change_card_limit,
                container,
                false
            )
        // activity!! throws if this runs while the fragment is not attached.
        mViewModel = ViewModelProviders.of(activity!!).get(ChangeCardLimitViewModel::class.java)
        binding.viewModel = mViewModel

        return binding.root
    }
}
