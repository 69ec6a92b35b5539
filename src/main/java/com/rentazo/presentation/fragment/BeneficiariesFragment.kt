/*
 * Shows the list of beneficiaries using a BeneficiariesViewModel taken from the hosting
 * BeneficiariesActivity, and lets the user switch into an edit mode to select and delete entries.
 * The view model is fetched in onCreateView, before onActivityCreated wires the adapter, the menu
 * and the observers, which all depend on it being set. LiveData from the view model drives the
 * adapter items, the search filter, which menu items are visible and the action bar title. Check
 * changes reported by the adapter feed back into the title count. This fragment changes edit mode
 * only through toggleEditMode, and the screen state observer applies the result to the UI.
 */
package com.rentazo.presentation.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.rentazo.BeneficiariesActivity
import com.rentazo.R
import com.rentazo.databinding.FragmentBeneficiariesBinding
import com.rentazo.presentation.adapter.BeneficiariesAdapter
import com.rentazo.presentation.model.BeneficiaryVO
import com.rentazo.presentation.viewmodel.BeneficiariesViewModel
import com.rentazo.utils.PreferenceTags.EXPLANATION_CAN_SHOW
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.fromHtml
import com.elroro.coreutils.extensions.stripUnderlines
import java.util.Hashtable

class BeneficiariesFragment : BaseFragment() {
    lateinit var binding: FragmentBeneficiariesBinding
    lateinit var viewModel: BeneficiariesViewModel
    /**
     * A getter rather than a stored field, so it always reads from the current binding; it is only
     * usable after onCreateView has set binding.
     */
    private val tvBeneficiariesMoreDetailLink get() = binding.tvBeneficiariesMoreDetailLink

    /**
     * Created on first use and kept by the fragment instance, so it keeps its items if the view is
     * recreated; it is handed to the binding in onActivityCreated.
     */
    private val beneficiaryAdapter: BeneficiariesAdapter by lazy {
        BeneficiariesAdapter()
    }
    /**
     * Kept from onCreateOptionsMenu so the screen state observer can toggle item visibility; while
     * it is null, the safe calls skip those updates.
     */
    private var menu: Menu? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBeneficiariesBinding.inflate(inflater, container, false)

        setUpViewModel()

        setUpLifeCycle()

        return binding.root
    }

    // Obtiene y setea el viewmodel en el binding
    private fun setUpViewModel() {
        // Shares the activity's view model instead of creating one, and the cast throws if any
        // other activity hosts this fragment.
        viewModel = (activity as BeneficiariesActivity).getViewModelBeneficiaries()
        binding.viewModel = viewModel
    }

    // Asigna el lifecycle al fragmento
    private fun setUpLifeCycle() {
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Habilitamos el texto con hipervínculo para mostrar la explicación
        tvBeneficiariesMoreDetailLink.movementMethod = LinkMovementMethod.getInstance()
        // The string resource is parsed as HTML into spans, and the text is set before
        // stripUnderlines is called on the view.
        tvBeneficiariesMoreDetailLink.text = getString(R.string.beneficiaries_more_detail).fromHtml()
        tvBeneficiariesMoreDetailLink.stripUnderlines()
        binding.beneficiariesAdapter = beneficiaryAdapter
        binding.viewModel = viewModel
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        initObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit_beneficiary, menu)
        this.menu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // In edit mode, Up leaves edit mode and consumes the event instead of closing the
                // screen; outside edit mode it finishes.
                if (viewModel.getScreenState().value?.editMode == true) {
                    editBeneficiary(false)
                    return true
                }
                finish()
            }
            R.id.actionEditBeneficiary -> {
                editBeneficiary(true)
            }
            R.id.actionDeleteBeneficiary -> {
                deleteBeneficiaries()
            }
        }
        // The edit and delete actions still return the base class result, so they are not reported
        // as handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        statusBarColor(Color.WHITE)
        // Marks the view as visible, paired with the false call in onDetach.
        viewModel.onViewStateChange(true)
    }

    override fun onDetach() {
        // Resets the explanation preference to EXPLANATION_CAN_SHOW before reporting the view as
        // no longer visible.
        viewModel.setExplanationPreferences(EXPLANATION_CAN_SHOW)
        viewModel.onViewStateChange(false)
        super.onDetach()
    }

    private fun initObservers() {
        binding.viewModel?.run {
            getBeneficiariesList().observe(viewLifecycleOwner, Observer { list ->

                val params = Hashtable<String, String>(mutableMapOf(
                    "estado" to "1"
                ))
                CoreUtils.analytics().registerScreenHit("BeneficiariosConfianza", params)

                // An empty emission leaves the adapter untouched, so earlier items stay on screen;
                // the check listener is set again on each non-empty emission.
                if (list.isNotEmpty()) {
                    beneficiaryAdapter.addBeneficiaries(list)
                    beneficiaryAdapter.setBeneficiaryCheckedListener(object : BeneficiariesAdapter.OnBeneficiaryCheckedChangeListener {
                        override fun onBeneficiaryCheckedChangeListener(beneficiaries: MutableList<BeneficiaryVO>) {
                            refreshCountTitle(beneficiaries)
                        }
                    })
                }
            })
            getQuerySearch().observe(viewLifecycleOwner, Observer { event ->
                event?.getContentIfNotHandled()?.let {
                    beneficiaryAdapter.updateFilter(it)
                }
            })
            getScreenState().observe(viewLifecycleOwner, Observer { screenState ->
                beneficiaryAdapter.setIsDeleteMode(screenState.editMode)

                // Delete shows only in edit mode and edit shows only outside it, and presentation
                // hides both; for example, editMode true with presentation false shows delete and
                // hides edit.
                this@BeneficiariesFragment.menu?.findItem(R.id.actionDeleteBeneficiary)?.isVisible = screenState.editMode && !screenState.presentation
                this@BeneficiariesFragment.menu?.findItem(R.id.actionEditBeneficiary)?.isVisible = !screenState.editMode && !screenState.presentation

                (activity as BeneficiariesActivity).supportActionBar?.title =
                    when {
                        screenState.presentation -> ""
                        // Entering edit mode shows the zero-selected plural, and refreshCountTitle
                        // updates it as items are checked.
                        screenState.editMode -> resources.getQuantityString(R.plurals.beneficiaries_selected_title, 0, 0)
                        else -> getString(R.string.beneficiaries_activity_tittle_action_bar)
                    }
            })
        }
    }

    /**
     * Counts the checked items only while in edit mode; for example, 3 checked out of 5 gives
     * quantity 3 for the plural title.
     */
    private fun refreshCountTitle(beneficiaries: List<BeneficiaryVO>) {
        if (viewModel.getScreenState().value?.editMode == true) {
            val selected = beneficiaries.filter { it.checked }
            val size = selected.size
            (activity as BeneficiariesActivity).supportActionBar?.title =
                resources.getQuantityString(
                    R.plurals.beneficiaries_selected_title,
                    size,
                    size
                )
        }
    }

    /* In Action Bar Menu*/
    private fun deleteBeneficiaries() {
        // The items are removed from the adapter first, then the same selection is passed to the
        // view model.
        val selected = beneficiaryAdapter.getBeneficiariesForDeletion()
        if (selected.isNotEmpty()) {
            beneficiaryAdapter.deleteItems(selected)
            viewModel.deleteBeneficiaries(selected)
        } else {
            Toast.makeText(
                context,
                getString(R.string.any_beneficiary_selected),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun editBeneficiary(editMode: Boolean) {
        // Only the view model is changed; the screen state observer then updates the adapter, the
        // menu and the title.
        viewModel.toggleEditMode(editMode)
    }

    companion object {
        fun newInstance(): BeneficiariesFragment = BeneficiariesFragment()
    }
}
