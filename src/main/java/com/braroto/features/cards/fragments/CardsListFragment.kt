/*
 * Displays the user's cards from the overview model held by the activity-scoped OverviewViewModel.
 * onCreateView inflates the binding and fetches the view model, and onActivityCreated then uses
 * both, so that order is required. Row events go back through the view model's card event handler.
 * Later view-model events refresh single rows or show toasts for card on/off results.
 */
package com.braroto.features.cards.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braroto.R
import com.braroto.databinding.FragmentCardsListBinding
import com.braroto.features.cards.adapters.CardsAdapter
import com.braroto.features.overview.models.OverviewModel
import com.braroto.features.overview.viewmodels.OverviewViewModel
import com.elroro.coreui.base.BaseViewModelFragment

class CardsListFragment : BaseViewModelFragment<OverviewViewModel>() {

    override var TAG: String? = "GlobalPositionCard"

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentCardsListBinding

    private var adapter: CardsAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = this.activity as Context
        // Passing the view model's handler to the adapter routes row actions back to
        // OverviewViewModel.
        val eventHandler = mViewModel.getCardEventHandler()
        adapter = CardsAdapter(activity, eventHandler)
        binding.rvCards.adapter = adapter

        binding.rvCards.layoutManager = LinearLayoutManager(activity)
        // Keeps up to ten off-screen card views attached for reuse before they go to the shared
        // pool.
        requireView().findViewById<RecyclerView>(R.id.rvCards).setItemViewCacheSize(10)
        requireView().findViewById<RecyclerView>(R.id.rvCards).isDrawingCacheEnabled = true
        mViewModel.om.observe(viewLifecycleOwner, Observer<OverviewModel?> {
            // Reads the LiveData's current value rather than the lambda argument; a null overview
            // leaves the list unchanged.
            if (mViewModel.om.value != null) {
                adapter?.updateCards(mViewModel.om.value!!.cards)
            }
        })

        mViewModel.updatedCardIndex.observe(viewLifecycleOwner, Observer {
            // Refreshes only the row at the given index instead of the whole list.
            it?.getContentIfNotHandled()?.let { index ->
                adapter?.notifyItemChanged(index)
            }
        })

        mViewModel.errorUpdatingCard.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let { inactivating ->
                val msg = if (inactivating) {
                    // A true flag means the failed request was turning the card off, so the "can't
                    // turn off" text is chosen.
                    R.string.it_cant_turn_off_card
                } else {
                    R.string.it_cant_turn_on_card
                }
                Toast.makeText(activity, getString(msg), Toast.LENGTH_SHORT).show()
            }
        })

        mViewModel.toggleCardStateEvent.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let { active ->
                val msg = if (active) {
                    // True means the card is now active, so the "card on" text is shown.
                    R.string.card_on
                } else {
                    R.string.card_off
                }
                Toast.makeText(activity, getString(msg), Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_cards_list, container, false)
        // Activity-scoped, so this is the same OverviewViewModel the host activity and sibling
        // fragments use.
        mViewModel = ViewModelProviders.of(activity!!).get(OverviewViewModel::class.java)

        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = mViewModel

        return binding.root
    }
}
