/*
 * Shows, in a three-column grid, the operations that AccountIntegrator.accountsProvider offers for
 * the account selected in the shared AccountsViewModel. onAttach captures the host activity as the
 * OperationListener when it implements that interface. onViewCreated builds the adapter with that
 * listener and the selected account's operations. Later loadOperations events, each carrying an
 * account, rebuild the grid's contents.
 */
package com.quataro.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quataro.R
import com.quataro.integration.AccountIntegrator
import com.quataro.models.AccountModel
import com.quataro.viewmodels.AccountsViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.widgets.operations.OperationListener
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.coreui.widgets.operations.OperationsAdapter

class AccountOperationsFragment : BaseViewModelFragment<AccountsViewModel>() {

    private var adapter: OperationsAdapter? = null
    /**
     * Stays null when the host activity does not implement OperationListener.
     */
    private var listener: OperationListener? = null

    private fun filterOperations(account: AccountModel): List<OperationModel> {
        return AccountIntegrator.accountsProvider.getAccountOperations(activity as Context, account)
    }

    private fun setObservers() {
        mViewModel.loadOperations.observe(this, Observer {
            // The event's content is the AccountModel whose operations replace those currently
            // shown, and each event is handled once.
            it?.getContentIfNotHandled()?.let {
                filterOperations(it).let { list ->
                    adapter?.updateActions(list)
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is OperationListener) listener = activity as OperationListener
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment no longer holds the activity.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewModel = ViewModelProviders.of(activity!!).get(AccountsViewModel::class.java)
        return inflater.inflate(R.layout.fragment_account_operations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Precondition: selectedAccount must already hold an account, otherwise !! throws here.
        val list = filterOperations(mViewModel.selectedAccount.value!!)
        // The listener is passed in at construction, so it must already have been set in onAttach.
        adapter = OperationsAdapter(list, listener)

        requireView().findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).layoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).adapter = adapter

        // Registered after the adapter exists, so updateActions calls reach it instead of being
        // skipped.
        setObservers()
    }
}
