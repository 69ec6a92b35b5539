/*
 * Runs a multi-step device flow inside one container by swapping fragments in response to one-shot
 * events from NewDeviceViewModel. The activity and all three step fragments take the same
 * activity-scoped ViewModel, so a step calls into it and the activity observes the result. Each
 * Int event picks a step, which replaces the current one and goes on the back stack. A Boolean
 * event starts the provision screen. The Up button walks back through the same stack.
 */
package com.braroto.features.settings.security.newdevice

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.settings.security.newdevice.fragments.NewDeviceInfoFragment
import com.braroto.features.settings.security.newdevice.fragments.NewDeviceSuccessFragment
import com.braroto.features.settings.security.newdevice.fragments.NewDeviceWarningFragment
import com.braroto.features.settings.security.newdevice.viewmodels.NewDeviceViewModel
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.Event

class NewDeviceActivity : BaseViewModelActivity<NewDeviceViewModel>() {

    /**
     * Set to true only when the step at position 2 is shown; it is never reset to false in this
     * class.
     */
    var isDesprovisionOK = false

    override var TAG: String? = "NewDevice"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_device)

        supportActionBar?.setTitle(getString(R.string.new_device_activity_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mViewModel = ViewModelProviders.of(this).get(NewDeviceViewModel::class.java)

        // The first step is added only on a fresh start. After recreation the fragment manager
        // restores the current step itself. This transaction is not on the back stack, so popping
        // every later step returns here.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()

            transaction.replace(R.id.flFragmentContainer, NewDeviceInfoFragment())

            transaction.commit()
        }

        mViewModel.navigateToFragment.observe(this, Observer<Event<Int>> {

            // Events already handled return early, so a value delivered again to a new observer,
            // such as after rotation, does not push the same step twice.
            val position = it?.getContentIfNotHandled() ?: return@Observer

            val navTransaction = supportFragmentManager.beginTransaction()

            // Position 0 gives the info step, 1 the warning step and SUCCESS_FRAGMENT the success
            // step; any other value throws.
            val newFragment = when (position) {
                0 -> {
                    NewDeviceInfoFragment()
                }
                1 -> {
                    NewDeviceWarningFragment()
                }
                NewDeviceViewModel.SUCCESS_FRAGMENT -> {
                    NewDeviceSuccessFragment()
                }
                else -> {
                    throw Exception()
                }
            }

            // At position 2 the Up arrow is hidden, so onOptionsItemSelected cannot pop back from
            // this step.
            if (position == 2) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                isDesprovisionOK = true
            }

            // Each requested step goes on the back stack, so Back or Up from the warning step
            // returns to the info step.
            navTransaction.replace(R.id.flFragmentContainer, newFragment)
                .addToBackStack(null)
                .commit()
        })

        // The event value is read to mark it handled; an already handled event starts nothing.
        // The provision screen is started whatever the value is.
        mViewModel.navigateToProvisionEvent.observe(this, Observer<Event<Boolean>> {
            if (it?.getContentIfNotHandled() != null) {
                this.startActivity(IntentHelper.provisionActivityIntent(this))
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                // With entries left, one step is popped. On the first step the count is 0 and the
                // activity finishes.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
