/*
 * Shows the lock-card form: it binds the layout to a LockCardViewModel scoped to the host
 * activity, fills a reason spinner from cached overview data, and writes the user's choices into
 * the view model's reason and requestDuplicate values. onCreateView must run before onViewCreated,
 * because the listeners set there read mViewModel. The spinner gets an adapter only when
 * GlobalCache holds an OverviewModel under "CACHE_OVERVIEW". The duplicate switch listener is
 * attached either way.
 */
package com.braroto.features.cards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.databinding.FragmentLockCardBinding
import com.braroto.features.cards.adapters.LockCardSpinnerAdapter
import com.braroto.features.cards.viewmodels.LockCardViewModel
import com.braroto.features.overview.models.OverviewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment


import java.util.ArrayList

/**
 * Looks the spinner up in the fragment's view on every read, so it throws if read while the
 * fragment has no view.
 */
private val LockCardFragment.spBloqueoMotivo: android.widget.Spinner get() = requireView().findViewById(R.id.spBloqueoMotivo)
private val LockCardFragment.bloqueoDuplicadoCheck: androidx.appcompat.widget.SwitchCompat get() = requireView().findViewById(R.id.bloqueoDuplicadoCheck)

class LockCardFragment : BaseViewModelFragment<LockCardViewModel>() {

    /**
     * Tag of the fragment
     */
    override var TAG: String? = "BlockCardViewController"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentLockCardBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lock_card, container, false)

        // Fragments of the same activity that ask for LockCardViewModel get this same instance, so
        // the values written here are visible to them.
        mViewModel = ViewModelProviders.of(activity!!).get(LockCardViewModel::class.java)
        binding.viewModel = mViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java)
        if (data != null) {
            val reasons: MutableList<String> = ArrayList()
            val selectReason = getString(R.string.text_reason_spinner)
            // The placeholder takes index 0, so cached reasons start at position 1. For cached
            // reasons ["A", "B"], the list becomes [placeholder, "A", "B"].
            reasons.add(selectReason)
            for (reason in data.params.motivosBloqTarjetas) {
                reasons.add(reason)
            }
            val typedAdapter = LockCardSpinnerAdapter(activity as BaseActivity, reasons)
            spBloqueoMotivo!!.adapter = typedAdapter
            spBloqueoMotivo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    (activity as BaseActivity).hideKeyboard()
                    // Position 0 is the "select a reason" placeholder
                    if (position > 0) {
                        // The displayed text of the selected item is stored, not its position.
                        mViewModel.reason.value = spBloqueoMotivo.selectedItem.toString()
                    }
                }
            }
        }


        // A click listener writes the value only when the user taps the switch. Until the first
        // tap, requestDuplicate keeps whatever value the view model already holds.
        bloqueoDuplicadoCheck.setOnClickListener {
            val check = bloqueoDuplicadoCheck as CompoundButton

            if (check.isChecked) {
                mViewModel.requestDuplicate.value = "SI"
            } else {
                mViewModel.requestDuplicate.value = "NO"

            }
        }


    }


}
