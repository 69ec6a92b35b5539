/*
 * Lists loans for any view model that extends BaseViewModel and implements LoanListCompatibleVM.
 * instance() puts the view model class into the arguments. onCreateView reads that class, fetches
 * the activity-scoped instance and binds it. onActivityCreated then builds the adapter from the
 * view model's loan event handler and pushes each loans emission into it. onActivityCreated uses
 * mViewModel directly, so it depends on onCreateView having assigned it from that argument.
 */
package com.obberen.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.obberen.R
import com.obberen.databinding.FragmentOverviewLoansBinding
import com.obberen.domain.common.models.LoanCreditModel
import com.obberen.presentation.LoanListCompatibleVM
import com.obberen.presentation.adapters.LoansAdapter

import java.util.ArrayList

class LoansListFragment<T> : BaseViewModelFragment<T>() where T : BaseViewModel, T : LoanListCompatibleVM {

    companion object {
        /**
         * Class is Serializable, so the type stays in the arguments when the system recreates the
         * fragment.
         */
        fun <T> instance(type: Class<T>): LoansListFragment<T> where T : BaseViewModel, T : LoanListCompatibleVM {
            val fragment = LoansListFragment<T>()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_VIEWMODEL_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        const val PARAM_VIEWMODEL_TYPE = "PARAM_VIEWMODEL_TYPE"
    }

    /**
     * The view model class read from the arguments in onCreateView; it stays null when the
     * argument is absent.
     */
    var type: Class<T>? = null
    private var adapter: LoansAdapter? = null
    lateinit var binding: FragmentOverviewLoansBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter gets the view model's handler, so item events go back to that view model.
        this.adapter = LoansAdapter(this.mViewModel.getLoanEventHandler())
        this.binding.rvLoans.adapter = this.adapter
        this.binding.rvLoans.layoutManager = LinearLayoutManager(this.activity)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        this.mViewModel.loans.observe(this.viewLifecycleOwner, object : Observer<ArrayList<LoanCreditModel>?> {
            override fun onChanged(value: ArrayList<LoanCreditModel>?) {
                // Reads the current LiveData value instead of the parameter; when it is null the
                // adapter keeps its previous list.
                mViewModel.loans.value?.let { list ->
                    this@LoansListFragment.adapter?.updateLoans(list)
                }
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_overview_loans, container, false
        )

        // If the argument is missing or null, no view model lookup happens here.
        if (arguments?.containsKey(PARAM_VIEWMODEL_TYPE) == true) {
            val type = arguments!![PARAM_VIEWMODEL_TYPE] as Class<T>?
            this.type = type
            type?.let { mViewModelType ->
                val viewModel = ViewModelProviders.of(this.activity!!).get(mViewModelType)
                this.mViewModel = viewModel
            }
        }


        binding.viewModel = this.mViewModel

        return binding.root
    }

}
