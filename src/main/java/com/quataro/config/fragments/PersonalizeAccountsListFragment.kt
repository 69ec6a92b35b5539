/*
 * Shows the list of account aliases and offers a save action in the menu. onCreateView inflates
 * the binding, gets the activity-scoped view model and hands it to the layout. onActivityCreated
 * asks the view model to load accounts and then observes accountsLoaded. Each emission rebuilds
 * the adapter from the current accountsAlias value. The save menu item calls saveAccounts, and the
 * hosting activity observes the view model's events.
 */
package com.quataro.config.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.quataro.R
import com.quataro.config.adapters.PersonalizeAccountsAdapter
import com.quataro.config.models.AccountAliasListModel
import com.quataro.config.viewmodels.PersonalizeAccountsViewModel
import com.quataro.databinding.FragmentPersonalizeAccountsListBinding
import com.elroro.coreui.base.BaseViewModelFragment

class PersonalizeAccountsListFragment : BaseViewModelFragment<PersonalizeAccountsViewModel>() {

    lateinit var binding: FragmentPersonalizeAccountsListBinding
    /**
     * Each populateList call replaces this adapter with a new one.
     */
    var adapter: PersonalizeAccountsAdapter? = null

    private fun populateList() {

        // When accountsAlias is still null nothing happens, and any earlier adapter stays on
        // screen.
        if ((mViewModel as PersonalizeAccountsViewModel).accountsAlias.value != null) {
            val accountsAliasModel: AccountAliasListModel = (mViewModel as PersonalizeAccountsViewModel).accountsAlias.value!!

            // The adapter receives the model's ArrayList itself, so the rows show that list's
            // contents.
            adapter = PersonalizeAccountsAdapter(accountsAliasModel.accountsAlias)
            binding.rvAccountsList.adapter = adapter
            binding.rvAccountsList.layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)
        // This runs on every onActivityCreated, so after recreation the accounts are loaded again.
        // The observer is tied to this fragment's lifecycle.
        mViewModel.loadAccounts()

        (mViewModel as PersonalizeAccountsViewModel).accountsLoaded.observe(this, Observer {
            // The emitted value is ignored. The list always comes from accountsAlias.
            populateList()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_personalize_accounts, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personalize_accounts_list, container, false)
        // activity!! throws if the fragment is not attached. The activity scope gives the same
        // view model instance the activity holds.
        this.mViewModel = ViewModelProviders.of(activity!!).get(PersonalizeAccountsViewModel::class.java)
        binding.viewModel = this.mViewModel
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        val id = item.itemId

        when (id) {
            R.id.actionSaveAlias -> {
                // Save starts here, but the method still returns false.
                mViewModel.saveAccounts()
            }
        }
        return false
    }
}
