/*
 * Runs the frequent-operations screen and switches it between normal browsing and a delete mode
 * where items can be ticked. onCreateView takes the view model from the host activity, and
 * onActivityCreated connects the adapter and starts the observers, so the view model must already
 * be set by then. The list LiveData fills the adapter. The screenState LiveData drives delete mode
 * in the adapter, which menu items are visible and the action-bar title. Checkbox changes come
 * back through the adapter listener and update the selected-count title. Menu actions send mode
 * changes to the view model and delete the checked items.
 */
package com.garlavo.presentation.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.elroro.coreui.base.BaseFragment
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.fromHtml
import com.elroro.coreutils.extensions.stripUnderlines
import com.garlavo.FrequentOperationsActivity
import com.garlavo.R
import com.garlavo.databinding.FragmentFrequentOperationsBinding
import com.garlavo.presentation.adapter.FrequentOperationsAdapter
import com.garlavo.presentation.model.FrequentOperationVO
import com.garlavo.presentation.viewmodel.FrequentOperationsViewModel
import com.garlavo.utils.PreferenceTags.EXPLANATION_CAN_SHOW

import java.util.Hashtable

class FrequentOperationsFragment : BaseFragment() {

    companion object {
        fun newInstance() = FrequentOperationsFragment()
    }

    /**
     * Saved in onCreateOptionsMenu so the screenState observer can show or hide items; it stays
     * null until then, and state updates before that leave the menu as it is.
     */
    private var menu: Menu? = null
    private lateinit var binding: FragmentFrequentOperationsBinding
    lateinit var viewModel: FrequentOperationsViewModel
    /**
     * A single adapter for the fragment's lifetime, created the first time it is used.
     */
    private val frequentOperationAdapter: FrequentOperationsAdapter by lazy {
        FrequentOperationsAdapter()
    }

    /**
     * Items are removed from the adapter first, since its list supplies the selection, and then
     * the view model is told. With nothing checked, only a toast is shown.
     */
    private fun deleteFrequentOperations() {
        val frequentOperationsToDelete = frequentOperationAdapter.getFrequentOperationsForDeletion()
        if (frequentOperationsToDelete.isNotEmpty()) {
            frequentOperationAdapter.deleteItems(frequentOperationsToDelete)
            viewModel.deleteFrequentOperations(frequentOperationsToDelete)
        } else {
            Toast.makeText(
                    context,
                    getString(R.string.any_frequent_operation_selected),
                    Toast.LENGTH_SHORT
            )
                    .show()
        }
    }

    /**
     * The change returns through the screenState observer, which updates the adapter, the menu and
     * the title.
     */
    private fun editFrequentOperation(editMode: Boolean) {
        viewModel.toggleEditMode(editMode)
    }

    /**
     * Reads the view model through binding.viewModel, so setUpViewModel must run first. Observers
     * follow viewLifecycleOwner and stop when the view is destroyed.
     */
    private fun initObservers() {
        binding.viewModel?.apply {
            frequentOperationsList.observe(viewLifecycleOwner, Observer {
                // Logs a screen hit on every list emission, not only the first.
                CoreUtils.analytics().registerScreenHit("OperacionesFrecuentes", Hashtable(mutableMapOf("estado" to "1")))
                // An empty list leaves the adapter's current rows and its listener registration
                // unchanged.
                if (it.isNotEmpty()) {
                    frequentOperationAdapter.addFrequentOperations(it)
                    frequentOperationAdapter
                            .setFrequentOperationCheckedListener(object : FrequentOperationsAdapter.OnFrequentOperationCheckedChangeListener {
                                override fun onFrequentOperationCheckedChangeListener(frequentOperations: List<FrequentOperationVO>) {
                                    refreshCountTitle(frequentOperations)
                                }
                            })
                }
            })
            screenState.observe(viewLifecycleOwner, Observer {
                frequentOperationAdapter.setIsDeleteMode(it.editMode)
                // Presentation hides both items. Otherwise editMode false shows Edit and editMode
                // true shows Delete, so at most one of the two is visible.
                val editMode = !it.editMode && !it.presentation
                val deleteMode = it.editMode && !it.presentation
                menu?.run {
                    findItem(R.id.actionDeleteFrequentOperation)?.apply { isVisible = deleteMode }
                }
                menu?.run {
                    findItem(R.id.actionEditFrequentOperation)?.apply { isVisible = editMode }
                }
                (activity as FrequentOperationsActivity).supportActionBar?.apply {
                    // In edit mode the count is fixed at 0, because setIsDeleteMode has just
                    // cleared every checked flag. Later counts come from refreshCountTitle.
                    title =
                            when {
                                it.presentation -> ""
                                !it.editMode -> getString(R.string.frequent_operations_activity_tittle_action_bar)
                                else -> {
                                    val size = 0
                                    resources.getQuantityString(R.plurals.frequent_operations_selected_title, size, size)
                                }
                            }
                }
            })
        }
    }

    /**
     * Updates the title only while in edit mode. With 2 of 5 items checked, the plural string gets
     * quantity 2 and argument 2.
     */
    private fun refreshCountTitle(frequentOperations: List<FrequentOperationVO>) {
        viewModel.screenState.value?.run {
            if (editMode) {
                val size = frequentOperations.filter { operation ->
                    operation.checked == true
                }.size
                (activity as FrequentOperationsActivity).supportActionBar
                        ?.title =
                        resources.getQuantityString(
                                R.plurals.frequent_operations_selected_title,
                                size,
                                size
                        )
            }
        }
    }

    private fun setUpLifeCycle() {
        binding.lifecycleOwner = this.viewLifecycleOwner
    }

    /**
     * The cast requires the host to be FrequentOperationsActivity; the view model comes from it,
     * so the activity's state is shared.
     */
    private fun setUpViewModel() {
        viewModel = (activity as FrequentOperationsActivity)
                .getViewModelFrequentOperations()
        binding.viewModel = viewModel
    }

    /**
     * The detail text is parsed from HTML, and LinkMovementMethod makes its links respond to taps.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvFrequentOperationsMoreDetailLink).apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = getString(R.string.frequent_operations_more_detail).fromHtml()
            stripUnderlines()
        }
        binding.frequentOperationsAdapter = frequentOperationAdapter
        binding.viewModel = viewModel
        setHasOptionsMenu(true)
        initObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit_frequent_operation, menu)
        this.menu = menu
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFrequentOperationsBinding.inflate(inflater, container, false)
        setUpViewModel()
        setUpLifeCycle()
        return binding.root
    }

    /**
     * Sets the explanation preference and reports the view as hidden; paired with onResume.
     */
    override fun onDetach() {
        viewModel.setExplanationPreferences(EXPLANATION_CAN_SHOW)
        viewModel.onViewStateChange(false)
        super.onDetach()
    }

    /**
     * Home in edit mode only leaves edit mode and consumes the event. Otherwise it navigates back,
     * and like the edit and delete actions it then falls through to super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (viewModel.screenState.value?.editMode == true) {
                    editFrequentOperation(false)
                    return true
                }
                navigateBack()
            }
            R.id.actionEditFrequentOperation -> editFrequentOperation(true)
            R.id.actionDeleteFrequentOperation -> deleteFrequentOperations()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reports the view as visible each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        statusBarColor(Color.WHITE)
        viewModel.onViewStateChange(true)
    }
}
