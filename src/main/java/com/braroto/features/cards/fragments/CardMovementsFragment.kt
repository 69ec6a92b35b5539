/*
 * Lists the selected card's movements in a RecyclerView, using the same activity-scoped
 * CardsViewModel as the card detail screen. onViewCreated builds the adapter for the selected card
 * and fills it with any movements already loaded. It then observes the movements and a toShow
 * event that switches among the loading, list and empty views. The adapter gets a listener that
 * calls updateCardMovements, so refreshes requested from the list come back through the observed
 * movements LiveData.
 */
package com.braroto.features.cards.fragments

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

import com.braroto.R
import com.braroto.databinding.FragmentCardMovementsBinding
import com.braroto.features.cards.MovementsUpdaterListener
import com.braroto.features.cards.adapters.CardsMovementAdapter
import com.braroto.features.cards.viewmodels.CardsViewModel
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreutils.ColorUtils

class CardMovementsFragment : BaseViewModelFragment<CardsViewModel>() {

    var adapter: CardsMovementAdapter? = null
    lateinit var binding: FragmentCardMovementsBinding

    /**
     * Binds the layout and takes the activity-scoped view model. activity!! throws if the fragment
     * is not attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_card_movements, container, false)
        mViewModel = ViewModelProviders.of(activity!!).get(CardsViewModel::class.java)
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handed to the adapter so the list can ask the view model to reload movements.
        val movementsListener = object : MovementsUpdaterListener {
            override fun updateMovements() {
                mViewModel.updateCardMovements()
            }
        }

        // selectedCard.value!! throws a NullPointerException unless a card was selected before
        // this view is created.
        adapter =
            CardsMovementAdapter(mViewModel.selectedCard.value!!, movementsListener)

        // Fills the adapter from the current value before the list is attached. A null movements
        // list leaves it empty.
        mViewModel.movements.value?.let {
            it.movements?.let {
                adapter?.updateMovements(it)
            }
        }

        binding.rvMovementsRecyclerView.adapter = adapter
        binding.rvMovementsRecyclerView.layoutManager = LinearLayoutManager(activity)
        setObservers()
        // Tints the loading spinner brand blue using MULTIPLY.
        requireView().findViewById<ProgressBar>(R.id.pbLoading).indeterminateDrawable.setColorFilter(
            ColorUtils.getBrarotoBlue(requireContext()),
            PorterDuff.Mode.MULTIPLY
        )
        // Registered last. The observer receives the latest value once the view lifecycle is
        // active, and every later change, and it skips null wrappers or lists.
        loadMovements()
    }

    private fun loadMovements() {
        mViewModel.movements.observe(viewLifecycleOwner, Observer { movs ->
            movs?.let {

                it.movements?.let { movements ->
                    adapter?.updateMovements(movements)
                }
            }
        })
    }

    private fun setObservers() {
        mViewModel.toShow.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Each event makes at most one of the three views visible. For SHOW_NO_MOVEMENTS,
                // clNoMovements shows while the loader and the list hide. A value matching no
                // constant hides all three.
                it.getContentIfNotHandled()?.let { toShow ->
                    requireView().findViewById<ConstraintLayout>(R.id.clLoading).visibility =
                        if (toShow == CardsViewModel.SHOW_LOADING) View.VISIBLE else View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rvMovementsRecyclerView).visibility =
                        if (toShow == CardsViewModel.SHOW_MOVEMENTS) View.VISIBLE else View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.clNoMovements).visibility =
                        if (toShow == CardsViewModel.SHOW_NO_MOVEMENTS) View.VISIBLE else View.GONE
                }
            }
        })
    }
}
