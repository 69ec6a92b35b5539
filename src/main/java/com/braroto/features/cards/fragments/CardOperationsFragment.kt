/*
 * Shows a three-column grid of the operations available for the card currently selected in the
 * activity-scoped CardsViewModel. The list is built by OperationHelper from the card and the
 * overview model read from GlobalCache. The list is first built when the view is created, and
 * rebuilt whenever loadOperations delivers a new card. onAttach must run before onViewCreated,
 * because the host activity's OperationListener is captured there and handed to the adapter. If no
 * selected card exists when the view is created, neither the adapter nor the observer is set up.
 */
package com.braroto.features.cards.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braroto.R
import com.braroto.common.operations.OperationHelper
import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.viewmodels.CardsViewModel
import com.braroto.features.overview.models.OverviewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.widgets.operations.OperationListener
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.coreui.widgets.operations.OperationsAdapter

class CardOperationsFragment : BaseViewModelFragment<CardsViewModel>() {

    /**
     * Stays null until onViewCreated finds a selected card, hence the safe call in the observer.
     */
    private var adapter: OperationsAdapter? = null
    /**
     * Set only when the host activity implements OperationListener and cleared on detach, so the
     * adapter may receive null.
     */
    private var listener: OperationListener? = null


    private fun filterOperations(card: CardModel): List<OperationModel> {
        // The result depends on both the card and whatever overview model is cached under
        // "CACHE_OVERVIEW" at call time.
        val om = GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java)

        val operationHelper = OperationHelper(activity as Context, om)
        return operationHelper.getCardOperations(card)
    }

    private fun setObservers() {
        mViewModel.loadOperations.observe(viewLifecycleOwner, Observer {
            // A null event or null content leaves the current list untouched.
            val card = it?.getContentIfNotHandled()
            card?.let {
                val operations = filterOperations(it)
                adapter?.updateActions(operations)
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is OperationListener) {
            this.listener = activity as OperationListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so selectedCard and loadOperations are shared with the
        // activity's other fragments; activity!! throws if the fragment is not attached.
        mViewModel = ViewModelProviders.of(activity!!).get(CardsViewModel::class.java)
        return inflater.inflate(R.layout.fragment_card_operations, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mViewModel.selectedCard.value as? CardModel)?.let {
            val operations = filterOperations(it)
            adapter = OperationsAdapter(
                operations = operations,
                listener = listener
            )
            requireView().findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).layoutManager =
                GridLayoutManager(activity, 3)
            requireView().findViewById<RecyclerView>(R.id.rvOperationsRecyclerView).adapter = adapter

            // Registered only after the adapter exists, so updates always have a target.
            setObservers()
        }
    }
}
