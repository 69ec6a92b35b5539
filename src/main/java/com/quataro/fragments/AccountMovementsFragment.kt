/*
 * Shows the movements of the activity-scoped AccountsViewModel in a RecyclerView and switches
 * between the loading, list and empty panels. onCreateView inflates the data binding and attaches
 * the shared view model. onViewCreated then builds the adapter and registers the observers: one
 * drives panel visibility from toShow events, and one pushes each movements update into the
 * adapter. The adapter must exist before loadMovements runs, or the first emitted list would be
 * dropped by the null-safe call.
 */
package com.quataro.fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quataro.R
import com.quataro.adapters.AccountsMovementAdapter
import com.quataro.databinding.FragmentAccountMovementsBinding
import com.quataro.models.AccountsMovementsListModel
import com.quataro.viewmodels.AccountsViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.base.Event
import com.elroro.coreutils.ColorUtils

class AccountMovementsFragment : BaseViewModelFragment<AccountsViewModel>() {

    private var adapter: AccountsMovementAdapter? = null
    /**
     * Set in onCreateView; any use before that throws.
     */
    private lateinit var binding: FragmentAccountMovementsBinding

    private fun loadMovements() {
        mViewModel.movements.observe(viewLifecycleOwner, object : Observer<AccountsMovementsListModel?> {
            override fun onChanged(model: AccountsMovementsListModel?) {
                // A null model or a null movements list leaves the adapter showing its previous
                // rows.
                model?.movements?.let { list ->
                    adapter?.updateMovements(list)
                }
            }
        })
    }

    private fun setObservers() {
        // 1 = loading, 2 = movements list, 3 = no movements
        mViewModel.toShow.observe(viewLifecycleOwner, object : Observer<Event<Int>?> {
            override fun onChanged(event: Event<Int>?) {
                // Each toShow event is applied only once. Every panel compares against its own
                // constant, so SHOW_MOVEMENTS makes only the RecyclerView visible, and a value
                // matching none of the three hides all panels.
                event?.getContentIfNotHandled()?.let {
                    requireView().findViewById<ConstraintLayout>(R.id.clLoading).visibility =
                        if (it == AccountsViewModel.SHOW_LOADING) View.VISIBLE else View.GONE

                    requireView().findViewById<RecyclerView>(R.id.rvMovementsRecyclerView).visibility =
                        if (it == AccountsViewModel.SHOW_MOVEMENTS) View.VISIBLE else View.GONE
                        
                    requireView().findViewById<ConstraintLayout>(R.id.clNoMovements).visibility =
                        if (it == AccountsViewModel.SHOW_NO_MOVEMENTS) View.VISIBLE else View.GONE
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
            inflater,
            R.layout.fragment_account_movements,
            container,
            false
        )

        // Scoping to the activity lets this fragment share one AccountsViewModel instance with the
        // other account fragments.
        mViewModel = ViewModelProviders.of(activity!!).get(AccountsViewModel::class.java)
        binding.viewModel = mViewModel
        // Binds to the view lifecycle so binding updates stop when this fragment's view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AccountsMovementAdapter(mViewModel.getAccountMovementEventHandler())
        // Must be called before the adapter is set on the RecyclerView; RecyclerView.Adapter
        // throws if stable ids change once it has observers.
        adapter?.setHasStableIds(true)
        binding.rvMovementsRecyclerView.adapter = adapter
        binding.rvMovementsRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Removing the item animator means list updates are drawn without change animations.
        binding.rvMovementsRecyclerView.itemAnimator = null

        // Returns the same activity-scoped instance obtained in onCreateView.
        mViewModel = ViewModelProviders.of(activity!!).get(AccountsViewModel::class.java)
        setObservers()

        val loading = requireView().findViewById<ProgressBar>(R.id.pbLoading)
        // Tints the indeterminate spinner by multiplying its drawable with the color from
        // ColorUtils.
        loading.indeterminateDrawable.setColorFilter(ColorUtils.getBrarotoBlue(view.context), PorterDuff.Mode.MULTIPLY)
        loadMovements()
    }
}
