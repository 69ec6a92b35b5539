/*
 * Hosts the frequent-operations screen: it puts a FrequentOperationsFragment into the navFragment
 * container and wires the FrequentOperationsViewModel to error and loading handlers and to a
 * navigation observer. onCreate must assign viewModel before anything reads it, because it is
 * lateinit. Later, onResume and onBackPressed read the same instance. When the view model signals
 * addNewFrequentOperation, the activity opens NewFrequentOperationActivity. On the way back,
 * onResume reloads the list.
 */
package com.garlavo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elroro.core.handlers.ErrorHandler
import com.elroro.core.handlers.LoadingHandler
import com.elroro.core.handlers.errorhandlers.LegacyErrorHandler
import com.elroro.core.handlers.loadinghandlers.DefaultLoadingHandler
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.garlavo.presentation.NewFrequentOperationActivity
import com.garlavo.presentation.fragment.FrequentOperationsFragment
import com.garlavo.presentation.viewmodel.FrequentOperationsViewModel
import com.garlavo.presentation.viewmodel.FrequentOperationsViewModelFactory

class FrequentOperationsActivity : BaseActivity() {
    lateinit var viewModel: FrequentOperationsViewModel
    override var useWhiteThemes: Boolean = true

    val errorHandler: ErrorHandler = LegacyErrorHandler()
    val loadingHandler: LoadingHandler =
        DefaultLoadingHandler()

    private fun loadMainFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.navFragment, FrequentOperationsFragment.newInstance())
            .commit()
    }

    /**
     * ViewModelProviders scopes the instance to this activity, so repeated calls and configuration
     * changes get the same FrequentOperationsViewModel. The shared factory builds it only the
     * first time.
     */
    fun getViewModelFrequentOperations(): FrequentOperationsViewModel {
        return ViewModelProviders.of(
            this, FrequentOperationsViewModelFactory.getInstance()
        ).get(FrequentOperationsViewModel::class.java)
    }

    fun initNavigationObservers() {
        // getContentIfNotHandled must yield non-null for a launch, so only values it hands out
        // start the activity. newFrequentOperation ignores its view argument, so a throwaway View
        // is enough.
        viewModel.addNewFrequentOperation.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                newFrequentOperation(View(this))
            }
        })
    }

    fun newFrequentOperation(view: View) {
        Intent(this, NewFrequentOperationActivity::class.java).apply {
            startActivity(this)
        }
    }

    /**
     * In edit mode, back only leaves edit mode and the activity stays. If screenState has no value
     * yet, the let block is skipped and the back press has no effect.
     */
    override fun onBackPressed() {
        val viewModelScreenStateModel = viewModel.screenState.value
        viewModelScreenStateModel?.let {
            if (it.editMode) {
                viewModel.toggleEditMode(false)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frequent_operations)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            title =
                getString(R.string.frequent_operations_activity_tittle_action_bar)
            elevation = 0f
        }

        // Must come before the handler setup and the observers, which all read viewModel.
        viewModel = getViewModelFrequentOperations()

        errorHandler.setup(this, viewModel)
        loadingHandler.setup(this, viewModel)

        loadingParams = LoadingParams(2)

        loadMainFragment()

        initNavigationObservers()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after NewFrequentOperationActivity
        // closes, so a newly added operation shows up in the list.
        viewModel.reloadFrequentTransactions()
    }
}
