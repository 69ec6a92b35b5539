/*
 * Hosts the loan and credit detail screen by installing the detail fragment and reading a
 * navigation extra that holds the loan list and starting index. Both are handed to the view model.
 * A spinner then mirrors the view model's loan list and reports each selected position back. The
 * toolbar's up arrow closes the screen.
 */
package com.obberen.presentation.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.elroro.coreui.base.BaseKoinActivity
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.obberen.R
import com.obberen.domain.common.models.LoanCreditModel
import com.obberen.presentation.LoansCreditsNavigation
import com.obberen.presentation.adapters.LoansSpinnerAdapter
import com.obberen.presentation.fragments.LoansCreditsDetailFragment
import com.obberen.presentation.viewmodels.LoansCreditsViewModel

import java.util.ArrayList

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoansCreditsActivity : BaseKoinActivity<LoansCreditsViewModel>(){
    override val mViewModel: LoansCreditsViewModel by viewModel()

    override var hasActionBar: Boolean = false

    companion object {
        /**
         * Intent extra key whose value must be a LoansCreditsNavigation, or the cast in onCreate
         * throws.
         */
        const val LOANS_NAVIGATION = "LoansCreditsActivity.LOANS_NAVIGATION"
    }

    lateinit var spinner: Spinner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loans_credits)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only on a fresh start, since after recreation the fragment manager restores the existing
        // fragment and replacing it again would discard that state.
        if (savedInstanceState == null) {
            setFragment()
        }

        // Without this extra, neither the view model data nor the spinner is set up, so the
        // lateinit spinner is never assigned.
        if (intent.hasExtra(LOANS_NAVIGATION)){
            val navigation =
                intent?.extras?.getSerializable(LOANS_NAVIGATION) as LoansCreditsNavigation
            mViewModel.setupLoanData(navigation.loansList, navigation.index)
            setupLoansSpinner(navigation.index)
        }

        loadingParams = LoadingParams(2)
    }

    private fun setFragment() {
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fLFragmentContainer, LoansCreditsDetailFragment())
        fragmentTransaction.commit()
    }

    private fun setupLoansSpinner(selectedIndex: Int?) {
        spinner = findViewById(R.id.spinner)

        // Each non-null list rebuilds the adapter and re-applies the starting index whenever the
        // list changes, so index 2 selects the third loan again.
        mViewModel.loans.observe(this, object : Observer<ArrayList<LoanCreditModel>?> {
            override fun onChanged(loans: ArrayList<LoanCreditModel>?) {
                loans?.let {
                    val adapter = LoansSpinnerAdapter(this@LoansCreditsActivity, loans)
                    spinner.adapter = adapter
                    selectedIndex?.let {
                        spinner.setSelection(it)
                    }
                }
                spinner.invalidate()
            }
        })

        // The spinner position is forwarded unchanged, so it indexes the same list the adapter was
        // built from.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mViewModel.updateSelectedLoan(position)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // The up arrow just finishes the activity instead of navigating to a parent screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
