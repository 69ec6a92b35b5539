/*
 * Hosts the screen for creating a new frequent operation. onCreate sets the layout and action bar,
 * gets the view model through the factory, stores it in mViewModel, subscribes to its save-success
 * signal and then places the fragment in the frame layout. The activity closes itself when that
 * signal emits true or when the home button is pressed.
 */
package com.garlavo.presentation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.elroro.coreui.base.BaseViewModelActivity
import com.garlavo.R
import com.garlavo.presentation.fragment.NewFrequentOperationFragment
import com.garlavo.presentation.viewmodel.NewFrequentOperationViewModel
import com.garlavo.presentation.viewmodel.NewFrequentOperationViewModelFactory

class NewFrequentOperationActivity : BaseViewModelActivity<NewFrequentOperationViewModel>() {
    override var useWhiteThemes: Boolean = true

    /**
     * replace swaps out whatever is already in the frame, so running this again on recreation
     * leaves one fragment instead of stacking them.
     */
    private fun loadMainFragment(){
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.newFrequentOperationFrameLayout,
                NewFrequentOperationFragment()
            ).commit()
    }

    private fun subscribeToNavigationChanges(viewModel: NewFrequentOperationViewModel){
        // Observed with the activity as lifecycle owner, so values arrive only while it is at
        // least started; a false value keeps the screen open.
        viewModel.getSavedFrequentOperationSuccess().observe(this, Observer{
            if (it)
                finish()
        })
    }

    fun obtainViewModel() : NewFrequentOperationViewModel {
        // Scoped to this activity, so the same instance survives recreation and the factory from
        // getInstance is used only when none exists yet.
        val viewModel: NewFrequentOperationViewModel = ViewModelProviders
            .of(this, NewFrequentOperationViewModelFactory.getInstance())
            .get(NewFrequentOperationViewModel::class.java)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_frequent_operation)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = getString(R.string.new_frequent_operation_title)
        supportActionBar?.elevation= 0f
        val viewModel = obtainViewModel()
        mViewModel = viewModel
        subscribeToNavigationChanges(viewModel)
        loadMainFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when(item?.itemId) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and just finishes the
            // activity.
            android.R.id.home -> {
                finish()
                return true
            } else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The white action bar background is applied again on every resume, after the base class's
     * onResume has run.
     */
    override fun onResume() {
        super.onResume()
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.white))
        )
    }
}
