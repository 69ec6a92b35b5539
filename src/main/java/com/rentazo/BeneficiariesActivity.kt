/*
 * Hosts the beneficiaries list screen. onCreate sets up the action bar, gets a
 * BeneficiariesViewModel from the factory, wires the loading and error handlers to it, adds
 * BeneficiariesFragment only on first creation, and observes add-beneficiary events. The view
 * model is the shared state: back presses read its screen state to leave edit mode, and each
 * resume asks it to reload the beneficiaries.
 */
package com.rentazo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.rentazo.presentation.NewBeneficiaryActivity
import com.rentazo.presentation.fragment.BeneficiariesFragment
import com.rentazo.presentation.viewmodel.BeneficiariesViewModel
import com.rentazo.presentation.viewmodel.BeneficiariesViewModelFactory
import com.elroro.core.handlers.ErrorHandler
import com.elroro.core.handlers.LoadingHandler
import com.elroro.core.handlers.errorhandlers.LegacyErrorHandler
import com.elroro.core.handlers.loadinghandlers.DefaultLoadingHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams

internal class BeneficiariesActivity : BaseActivity() {

    override var useWhiteThemes = true
    val errorHandler: ErrorHandler = LegacyErrorHandler()
    val loadingHandler: LoadingHandler = DefaultLoadingHandler()

    /**
     * Assigned in onCreate before the handlers and observers use it, and read by onBackPressed, so
     * it must be set before any of those run.
     */
    lateinit var viewModel: BeneficiariesViewModel

    /**
     * Runs only on the first onCreate, so after recreation the restored list fragment is kept.
     */
    private fun loadMainFragment() {
        supportFragmentManager.beginTransaction().replace(
            R.id.navFragment,
            BeneficiariesFragment.newInstance()
        ).commit()
    }

    fun newBeneficiary(view: View) {
        startActivity(Intent(this, NewBeneficiaryActivity::class.java))
    }

    /**
     * With edit mode on, back only turns edit mode off and stays on the screen; otherwise default
     * back handling runs. While the screen state has no value, the press does nothing.
     */
    override fun onBackPressed() {
        val screenState = viewModel.getScreenState().value
        if (screenState != null) {
            if (screenState.editMode) viewModel.toggleEditMode(false)
            else super.onBackPressed()
        }

    }

    /**
     * Scoped to this activity, so a recreated activity gets back the same instance instead of a
     * new one from the factory.
     */
    fun getViewModelBeneficiaries(): BeneficiariesViewModel {
        return ViewModelProviders.of(
            this,
            BeneficiariesViewModelFactory.getInstance()
        )[BeneficiariesViewModel::class.java]
    }

    fun initNavigationObservers() {
        viewModel.getAddNewBeneficiary().observe(this, Observer {
            // getContentIfNotHandled gives content only once, so a re-delivered event does not
            // open NewBeneficiaryActivity twice.
            it?.getContentIfNotHandled()?.let { newBeneficiary(View(this)) }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_beneficiaries)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            title = getString(R.string.beneficiaries_activity_tittle_action_bar)
            elevation = 0f
        }

        viewModel = getViewModelBeneficiaries()
        loadingParams = LoadingParams(2)
        loadingHandler.setup(this, viewModel)
        errorHandler.setup(this, viewModel)

        if (savedInstanceState == null) {
            loadMainFragment()
        }
        initNavigationObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from NewBeneficiaryActivity.
        viewModel.reloadBeneficiaries()
    }
}
