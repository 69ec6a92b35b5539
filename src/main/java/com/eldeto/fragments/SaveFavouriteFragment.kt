/*
 * Screen that saves a frequent operation as a favourite, backed by a SaveFavouriteViewModel shared
 * with the host activity. onCreateView inflates the data-bound layout and fetches the view model.
 * onViewCreated calls saveFavourite at once if the view model already holds GenericFavInfo with a
 * non-empty id, then fills the help texts from HTML strings. setupObservables is a second path: it
 * observes genericFavInfo for the view's lifetime and calls saveFavourite on each emission whose
 * id is null or empty. It needs an existing view, because viewLifecycleOwner is only available
 * while the view exists.
 */
package com.eldeto.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.elroro.coreutils.extensions.fromHtml
import com.elroro.utils.GuiUtils
import com.eldeto.viewmodels.SaveFavouriteViewModel
import com.tormetro.R
import com.tormetro.databinding.FragmentSaveFavouriteBinding

/**
 * Fragment that saves a favourite for a frequent operation
 */
class SaveFavouriteFragment : BaseViewModelFragment<SaveFavouriteViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentSaveFavouriteBinding>(
            inflater,
            R.layout.fragment_save_favourite,
            container,
            false
        )
        // activity!! throws when the fragment is detached. The activity scope means genericFavInfo
        // may already hold data set elsewhere in the same activity before this view is created.
        mViewModel = ViewModelProviders.of(activity!!).get(SaveFavouriteViewModel::class.java)
        binding.viewModel = mViewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        statusBarColor(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the LiveData has no value yet, id resolves to null, isNullOrEmpty makes hasData
        // false, and nothing is saved here.
        val hasData = !mViewModel.genericFavInfo.value?.id.isNullOrEmpty()
        if (hasData) {
            // Create the favourite
            mViewModel.saveFavourite()
        }

        // Handles the links inside the help
        requireView().findViewById<TextView>(R.id.moreInfoDetail).movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod, set just above, makes the links in this HTML text tappable.
        requireView().findViewById<TextView>(R.id.moreInfoDetail).text = getString(R.string.favorites_frequent_operations_more_detail).fromHtml()

        activity?.let { activity ->
            requireView().findViewById<TextView>(R.id.tvWhatIsAFavouriteDescription)?.text =
                GuiUtils.fromHtml(activity.getString(R.string.what_is_a_favourite_description))
        }
    }

    /**
     * Sets the listeners to the viewModel
     */
    fun setupObservables() {
        mViewModel.genericFavInfo.observe(viewLifecycleOwner, object : Observer<GenericFavInfo> {
            override fun onChanged(info: GenericFavInfo) {
                // Saves the favourite when the info has no ID
                val hasData = !info.id.isNullOrEmpty()

                if (!hasData) {
                    mViewModel.saveFavourite()
                }
            }

        })
    }

}
