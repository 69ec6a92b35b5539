/*
 * Shows a list of accounts in a RecyclerView, fed by an activity-scoped view model whose class
 * arrives in the fragment arguments. instance stores that class in the Bundle; onCreateView reads
 * it back, fetches the view model and binds it to the layout. onActivityCreated then builds the
 * adapter from the view model's event handler and observes its accounts list, so the view model
 * must already be resolved by the time that callback runs.
 */
package com.quataro.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.quataro.AccountsListCompatibleVM
import com.quataro.R
import com.quataro.adapters.AccountsAdapter
import com.quataro.databinding.FragmentOverviewAccountsBinding
import com.quataro.models.AccountModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class AccountsListFragment<T> : BaseViewModelFragment<T>() where T : BaseViewModel, T : AccountsListCompatibleVM {

	private lateinit var binding: FragmentOverviewAccountsBinding
	private var adapter: AccountsAdapter? = null
	private var type : Class<T>? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate<FragmentOverviewAccountsBinding>(inflater, R.layout.fragment_overview_accounts, container, false)
		binding.lifecycleOwner = viewLifecycleOwner

		arguments?.let { args ->
			args.containsKey(PARAM_VIEWMODEL_TYPE)
			type = args.get(PARAM_VIEWMODEL_TYPE) as Class<T>?

			type?.let {
				// Scoping to the activity gives this fragment the same instance that the activity
				// and any sibling fragment asking for this class receive.
				mViewModel = ViewModelProviders.of(activity!!).get(it)
			}
		}

		binding.viewModel = mViewModel
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		adapter = AccountsAdapter(activity as Context, mViewModel.getAccountEventHandler())
		binding.rvAccounts.setAdapter(adapter)
		binding.rvAccounts.setLayoutManager(LinearLayoutManager(activity))
		// A null list is ignored, so the adapter keeps showing its previous accounts.
		mViewModel.accounts.observe( this, Observer<ArrayList<AccountModel>?> { accounts ->
			if( accounts != null ) adapter?.updateAccounts(accounts)
		} )
	}

	companion object {

		const val PARAM_VIEWMODEL_TYPE = "PARAM_VIEWMODEL_TYPE"

		fun <T> instance( type : Class<T>)
				: AccountsListFragment<T> where T : BaseViewModel, T : AccountsListCompatibleVM {
			val result = AccountsListFragment<T>()
			val bundle = Bundle()
			// A Class is Serializable, so it fits in the Bundle and comes back with the arguments
			// when the fragment is recreated.
			bundle.putSerializable(PARAM_VIEWMODEL_TYPE, type)

			result.arguments = bundle
			return result
		}

	}

}
