/*
 * Hosts the PIN recovery flow as a single container in which fragments for an info screen, six
 * steps and two result screens replace one another. A shared PinRecoveryViewModel drives
 * navigation: the activity observes its navigation, loading, completion and restart events and
 * maps each to a fragment transaction, the progress indicator or closing the screen. Step screens
 * are pushed on the back stack, while info and result screens wipe it. onCreate must assign
 * mViewModel before any observer is registered, and it sets the provision flag from stored form
 * data before the first screen appears.
 */
package com.braroto.features.pinrecovery

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.features.pinrecovery.fragments.InfoFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryKoFragment
import com.braroto.features.pinrecovery.fragments.PinRecoveryOkFragment
import com.braroto.features.pinrecovery.fragments.Step1Fragment
import com.braroto.features.pinrecovery.fragments.Step2Fragment
import com.braroto.features.pinrecovery.fragments.Step3Fragment
import com.braroto.features.pinrecovery.fragments.Step4Fragment
import com.braroto.features.pinrecovery.fragments.Step5Fragment
import com.braroto.features.pinrecovery.fragments.Step6Fragment
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.base.BaseViewModelActivity

/**
 * Key for a boolean Intent extra read in onCreate; InfoFragment reuses it as its argument key, so
 * both sides share one name.
 */
const val HIDE_CONTINUE_BUTTON = "hideContinueButton"

/**
 * Main activity for PIN Recovery process
 */
class PinRecoveryActivity : BaseViewModelActivity<PinRecoveryViewModel>() {

    /**
     * A null loading value counts as not loading, so only an explicit true shows the indicator.
     */
    private fun initLoadingObserve() {
        mViewModel.isLoading().observe(
            this,
            Observer { showProgressBar: Boolean? ->
                if (showProgressBar == true) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        )
    }

    /**
     * Translates navigation ids from the ViewModel into screens; each event is read through
     * getContentIfNotHandled.
     */
    private fun initNavigateObserve() {
        mViewModel.navigateToFragment.observe(
            this,
            Observer { numMenu ->
                when (numMenu?.getContentIfNotHandled()) {
                    // Info and result screens clear the back stack and are not pushed, so Back
                    // from them leaves the activity instead of returning to a step.
                    PinRecoveryViewModel.INFO_FRAGMENT -> showFragment(InfoFragment(), false, true)
                    // Step screens are pushed, so Back returns to the previous step.
                    PinRecoveryViewModel.STEP1FRAGMENT -> showFragment(Step1Fragment(), true, false)
                    PinRecoveryViewModel.STEP2FRAGMENT -> showFragment(Step2Fragment(), true, false)
                    PinRecoveryViewModel.STEP3FRAGMENT -> showFragment(Step3Fragment(), true, false)
                    PinRecoveryViewModel.STEP4FRAGMENT -> showFragment(Step4Fragment(), true, false)
                    PinRecoveryViewModel.STEP5FRAGMENT -> showFragment(Step5Fragment(), true, false)
                    PinRecoveryViewModel.STEP6FRAGMENT -> showFragment(Step6Fragment(), true, false)
                    PinRecoveryViewModel.RECOVERY_OK_FRAGMENT -> showFragment(PinRecoveryOkFragment(), false, true)
                    PinRecoveryViewModel.RECOVERY_KO_FRAGMENT -> showFragment(PinRecoveryKoFragment(), false, true)
                    // A null from getContentIfNotHandled does nothing, and any id outside this
                    // list throws.
                    null -> {}
                    else -> throw Exception()
                }
            }
        )
    }

    /**
     * Completion closes the activity, and restart shows a fresh info screen with the step history
     * cleared.
     */
    private fun initRecoveryCompleteObserve() {
        mViewModel.pinRecoveryComplete.observe(this, Observer { restart ->
            restart?.getContentIfNotHandled()?.let {
                finish()
            }
        })
        mViewModel.pinRecoveryRestart.observe(this, Observer { restart ->
            restart?.getContentIfNotHandled()?.let {
                showFragment(InfoFragment(), false, true)
            }
        })
    }

    /**
     * User provision is already done when provision data exists
     */
    private fun isProvision(): Boolean = ((preferences.getForm("NLICENCIA") != null) &&
            (preferences.getForm("NACTIVA") != null) &&
            (preferences.getForm("SHARED") != null))

    /**
     * Replaces whatever is in flFragmentContainer with the given fragment, optionally wiping the
     * existing back stack first and optionally recording this replacement so Back undoes it.
     */
    private fun showFragment(
        fragment: BaseFragment,
        addToBackStack: Boolean,
        clearStack: Boolean
    ) {
        // When clear stack is true, remove all PinRecovery fragments from backstack
        if (clearStack && supportFragmentManager.fragments.isNotEmpty() &&
            supportFragmentManager.backStackEntryCount > 0
        ) {
            // Popping inclusively up to entry 0 removes every entry: with Step1, Step2 and Step3
            // pushed (three entries), all three are popped.
            val firstFragmentId = supportFragmentManager.getBackStackEntryAt(0).id
            supportFragmentManager.popBackStack(
                firstFragmentId,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        // Without addToBackStack the replacement is not recorded, so Back skips past it.
        if (addToBackStack) {
            supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer, fragment)
                .addToBackStack(null).commit()
        } else {
            supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer, fragment)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_recovery)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The activity scope is shared with the fragments, which look up the same instance through
        // the activity.
        mViewModel = ViewModelProviders.of(this).get(PinRecoveryViewModel::class.java)

        // Init ViewModel with provision data
        mViewModel.provision = isProvision()

        // InfoFragment
        val hideContinueButton = intent.getBooleanExtra(HIDE_CONTINUE_BUTTON, false)
        val initFragment = InfoFragment.newInstance(hideContinueButton)
        // After recreation, the fragment manager restores the shown fragment, so the info screen
        // is added only on a first start.
        if (savedInstanceState == null) {
            showFragment(initFragment, false, false)
        }

        // Registered only after mViewModel is assigned, since each observer reads it.
        initNavigateObserve()

        initLoadingObserve()

        initRecoveryCompleteObserve()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts as Back, so it pops one step rather than leaving the flow.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
