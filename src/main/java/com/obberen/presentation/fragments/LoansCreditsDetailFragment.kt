/*
 * Shows the details of one loan. onCreateView inflates the data-binding layout, takes the
 * activity-scoped LoansCreditsViewModel and hands it to both the base class and the binding.
 * onViewCreated then starts observing loanDetail, after the view exists. Each emission logs
 * analytics screen hits, rebuilds the grid of concepts inside llConceptsContainer, and moves the
 * gauge to the loan's percentage. The observer reads the fragment view with view!!, so it relies
 * on being tied to viewLifecycleOwner and only runs while that view is alive.
 */
package com.obberen.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.widgets.customgauge.CustomGauge
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.obberen.R
import com.obberen.databinding.FragmentLoansCreditsDetailBinding
import com.obberen.domain.common.models.LoanDetail
import com.obberen.presentation.viewmodels.LoansCreditsViewModel

import java.util.Locale

class LoansCreditsDetailFragment : BaseViewModelFragment<LoansCreditsViewModel>() {
    lateinit var binding: FragmentLoansCreditsDetailBinding

    /**
     * Builds one grid row, which holds up to two concept items side by side.
     */
    private fun getNewHorizontalContainer(): LinearLayout {
        return LinearLayout(this.activity).apply {
            this.orientation = LinearLayout.HORIZONTAL
        }
    }

    // region "Aspect"
    private fun getNewHorizontalSeparator(): View {
        // Builds a full-width line, thin_line_dps tall with margin_loans_l on both sides, that the
        // grid places above every row, the first one included.
        return View(this.activity).apply {
            this.layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.thin_line_dps)
                ).apply {
                    val margin = resources.getDimensionPixelSize(R.dimen.margin_loans_l)
                    this.setMargins(margin, 0, margin, 0)
                }
            this.setBackgroundColor(ColorUtils.getBrarotoGrayXLight(this@LoansCreditsDetailFragment.activity!!))
        }
    }

    /**
     * Builds a thin line at full height that separates the two items within a row.
     */
    private fun getNewVerticalSeparator(): View {
        return View(this.activity).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.thin_line_dps),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.setBackgroundColor(ColorUtils.getBrarotoGrayXLight(this@LoansCreditsDetailFragment.activity!!))
        }
    }
    // endregion

    // region "Lifecycle"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_loans_credits_detail, container, false
        )

        // The instance belongs to the activity rather than this fragment, so other fragments of
        // the same activity share its state; activity!! throws if the fragment is not attached.
        val viewModel = ViewModelProviders.of(this.activity!!).get(LoansCreditsViewModel::class.java)
        this.mViewModel = viewModel
        this.binding.viewModel = viewModel
        // Without a lifecycle owner, binding expressions that read LiveData from the view model
        // would not refresh.
        this.binding.lifecycleOwner = this

        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here, not in onCreateView, because the observer needs viewLifecycleOwner and a
        // non-null view.
        this.observeChanges()
    }

    private fun observeChanges() {
        this.mViewModel.loanDetail.observe(this.viewLifecycleOwner, object : Observer<LoanDetail?> {
            override fun onChanged(value: LoanDetail?) {
                // This hit is logged on every emission, null ones too; "LoanDetail" is logged only
                // when a detail is present.
                CoreUtils.analytics().registerScreenHit("PersonalCreditDetail")
                if (value?.loanDetail != null) {
                    CoreUtils.analytics().registerScreenHit("LoanDetail")
                    value.loanDetail?.let {
                        // Cleared first so a repeated emission replaces the rows instead of
                        // appending to them, and a loan without concepts shows none.
                        this@LoansCreditsDetailFragment.view!!.findViewById<LinearLayout>(R.id.llConceptsContainer)
                            .removeAllViews()
                        if (!it.concepts.isNullOrEmpty()) {
                            // Holds the row being filled. A row is added to the container only
                            // when the next row begins or the last concept is reached.
                            var lastContaine: LinearLayout? = null
                            // Concepts are laid out two per row, rows split by horizontal separators
                            for (i in 0..it.concepts.size.dec()) {
                                // Even indexes start a new row. With 3 concepts: i=0 adds a
                                // separator and row A holding c0; i=1 adds a vertical line and c1
                                // to A; i=2 attaches A, adds a separator, and starts row B with
                                // c2, which is then attached as the last one.
                                if (i % 2 == 0) {
                                    lastContaine?.let {
                                        this@LoansCreditsDetailFragment.view!!.findViewById<LinearLayout>(R.id.llConceptsContainer)
                                            .addView(it)
                                    }
                                    this@LoansCreditsDetailFragment.view!!.findViewById<LinearLayout>(R.id.llConceptsContainer)
                                        .addView(getNewHorizontalSeparator())
                                    lastContaine = getNewHorizontalContainer()
                                } else {
                                    lastContaine?.addView(getNewVerticalSeparator())
                                }
                                // Inflated against the container so layout params resolve, with
                                // attachToRoot false because the item goes into the current row,
                                // not the container.
                                val mItem = layoutInflater.inflate(
                                    R.layout.item_loan_variable_field,
                                    this@LoansCreditsDetailFragment.view!!.findViewById(
                                        R.id.llConceptsContainer
                                    ), false
                                )
                                lastContaine?.addView(mItem)
                                // Locale.ROOT keeps the case change independent of the device
                                // language. The title is shown in upper case, while the lowercase
                                // form is what accessibility services read.
                                mItem.findViewById<TextView>(R.id.tvTitle).text = it.concepts[i].description?.uppercase(Locale.ROOT)
                                mItem.findViewById<TextView>(R.id.tvTitle).contentDescription = it.concepts[i].description?.lowercase(Locale.ROOT)
                                // A numeric value is formatted through CurrencyUtils; when there
                                // is none, the typeF text is shown as is.
                                if (it.concepts[i].typeFloat != null)
                                    mItem.findViewById<TextView>(R.id.tvValue).text = CurrencyUtils.formatNumbers(it.concepts[i].typeFloat)
                                else
                                    mItem.findViewById<TextView>(R.id.tvValue).text = it.concepts[i].typeF

                                // No later even index comes to flush the final row, so it is
                                // attached here; with an odd count this row holds a single item.
                                if (i == it.concepts.size.dec()) {
                                    this@LoansCreditsDetailFragment.view!!.findViewById<LinearLayout>(R.id.llConceptsContainer)
                                        .addView(lastContaine)
                                }
                            }
                        }
                    }
                    value.loanDetail?.let {
                        // A null percentage leaves the gauge at whatever value it showed before.
                        if (it.percentage != null) {
                            this@LoansCreditsDetailFragment.view!!.findViewById<CustomGauge>(R.id.customGauge)
                                .setValue(it.percentage!!)
                        }
                    }
                }
            }
        })
    }
    // endregion

}
