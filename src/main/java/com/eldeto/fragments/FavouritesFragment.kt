/*
 * Shows the user's favourites in a RecyclerView. onCreateView inflates the data-bound layout and
 * takes the FavouriteViewModel from the host activity. onViewCreated then builds the adapter from
 * that view model's event handler and passes it each list that the favourites LiveData emits.
 * mViewModel must be set in onCreateView before onViewCreated reads it. Because the view model is
 * scoped to the activity, other fragments of the same activity share its state.
 */
package com.eldeto.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.elroro.coreui.base.BaseViewModelFragment
import com.eldeto.adapter.FavouritesAdapter
import com.eldeto.model.FavouriteModel
import com.eldeto.viewmodels.FavouriteViewModel
import com.tormetro.R
import com.tormetro.databinding.FragmentFavouritesBinding
import java.util.ArrayList

/**
 * Implementation of [BaseViewModelFragment] that displays
 * the list of favourites of the user
 */
class FavouritesFragment : BaseViewModelFragment<FavouriteViewModel>() {

    lateinit var binding: FragmentFavouritesBinding
    var adapter: FavouritesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_favourites,
            container,
            false
        )
        // activity!! throws if the fragment is not attached, and the activity scope keeps the view
        // model alive when this fragment's view is re-created.
        mViewModel = ViewModelProviders.of(activity!!).get(FavouriteViewModel::class.java)
        binding.viewModel = mViewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initializes the Recycler
        adapter = FavouritesAdapter(mViewModel.getFavouriteEventHandler())
        adapter?.setHasStableIds(true)
        binding.favoritesList.adapter = adapter
        binding.favoritesList.layoutManager = LinearLayoutManager(activity)

        // With no item animator, changes made by updateItems appear at once, without change
        // animations.
        binding.favoritesList.itemAnimator = null

        // Listens to the favourites
        mViewModel.favourites.observe(viewLifecycleOwner, object : Observer<ArrayList<FavouriteModel>> {
            override fun onChanged(favList: ArrayList<FavouriteModel>) {
                if (favList != null) {
                    // Each emission replaces the adapter's items. Observation is tied to
                    // viewLifecycleOwner, so it stops when the view is destroyed, even if the
                    // fragment itself lives on.
                    adapter?.updateItems(favList)
                }
            }

        })

    }

}
