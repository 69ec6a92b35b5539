/*
 * Shows the screen for adding a new beneficiary. onCreate sets the layout and the action bar, gets
 * the view model, subscribes to it and, on first creation, places the form fragment in the frame
 * layout. The screen closes when the view model reports a successful save or when the up button is
 * pressed.
 */
package com.rentazo.presentation

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.rentazo.R
import com.rentazo.presentation.fragment.NewBeneficiaryFragment
import com.rentazo.presentation.viewmodel.NewBeneficiaryViewModel
import com.rentazo.presentation.viewmodel.NewBeneficiaryViewModelFactory
import com.elroro.coreui.base.BaseViewModelActivity

class NewBeneficiaryActivity : BaseViewModelActivity<NewBeneficiaryViewModel>() {

    override var useWhiteThemes = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_beneficiary)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            title = getString(R.string.new_beneficiary_title)
            elevation = 0f
        }

        // The view model comes from ViewModelProviders scoped to this activity, so the same
        // instance survives recreation. It must be obtained before the subscription that follows.
        val model = obtainViewModel()
        mViewModel = model
        subscribeToNavigationChanges(model)
        // savedInstanceState is null only on the first creation.
        if (savedInstanceState == null) {
            loadMainFragment()
        }
    }

    private fun loadMainFragment() {
        // Runs only on the first onCreate, so after recreation the restored fragment is kept.
        supportFragmentManager.beginTransaction().replace(
            R.id.newBeneficiaryFrameLayout,
            NewBeneficiaryFragment()
        ).commit()
    }

    private fun subscribeToNavigationChanges(newBeneficiaryViewModel: NewBeneficiaryViewModel) {
        // The observer is tied to this activity's lifecycle. A false value is ignored, and only
        // true closes the screen.
        newBeneficiaryViewModel.savedBeneficiarySuccess.observe(this, Observer {
            if (it)
                finish()
        })
    }

    /**
     * The factory from getInstance is used only when this activity has no instance of the view
     * model yet.
     */
    fun obtainViewModel(): NewBeneficiaryViewModel = ViewModelProviders.of(this, NewBeneficiaryViewModelFactory.getInstance()).get(NewBeneficiaryViewModel::class.java)

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item falls through to the superclass.
        return when(item?.itemId){
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not once in onCreate, so the white background is reapplied
        // each time the activity returns to the foreground.
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
    }

}
