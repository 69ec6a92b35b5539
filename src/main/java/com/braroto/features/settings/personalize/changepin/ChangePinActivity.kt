/*
 * Runs the PIN-change wizard as one activity whose fragment is swapped by navigation events from
 * ChangePinViewModel. onCreate registers the observers and then picks a starting step from the
 * intent extras. The forced extra carries the old PIN as integers, so verification is skipped. The
 * optional extra opens the optional info dialog, and no extra starts by verifying the old PIN.
 * Errors come back as keys on `pinError` and are shown in a dialog whose button listener reopens
 * the matching step. Success clears the fingerprint key when one can exist and opens
 * ChangePinSuccessActivity.
 */
package com.braroto.features.settings.personalize.changepin

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.core.utils.SessionUtil
import com.braroto.features.settings.personalize.changepin.activities.ChangePinSuccessActivity
import com.braroto.features.settings.personalize.changepin.fragments.ChangePinInfoDialog
import com.braroto.features.settings.personalize.changepin.fragments.ChangePinStepFragment
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.Event
import com.elroro.utils.FingerprintUtils

class ChangePinActivity : BaseViewModelActivity<ChangePinViewModel>() {

    companion object {
        /**
         * Holds an ArrayList<Int> of the current PIN digits. The same extra is forwarded to the
         * success screen.
         */
        const val FORCED_CHANGE_PIN_PARAM = "ChangePinActivity.ForcedChangedParam"
        const val OPTIONAL_CHANGE_PIN_PARAM = "ChangePinActivity.OptionalChangedParam"

    }

    /**
     * Tracks the fragment on screen so navigateToFragment can remove it before adding the next,
     * leaving one step in the container.
     */
    private var currentFragment: BaseFragment? = null

    override var TAG: String? = "ChangePin"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pin)

        supportActionBar?.title = resources.getString(R.string.change_key_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The observers below are registered before any initNavigation call, so the first
        // destination posted is delivered to them.
        mViewModel = ViewModelProviders.of(this).get(ChangePinViewModel::class.java)

        observeLoading()
        prepareNavigation()
        observeErrors()

        // A forced change already knows the old PIN, so setOldPin marks it verified. The next PIN
        // entered is then taken as the new one.
        if (intent.hasExtra(FORCED_CHANGE_PIN_PARAM)){
            (mViewModel as ChangePinViewModel).setOldPin(intent.getIntegerArrayListExtra(FORCED_CHANGE_PIN_PARAM)?.toMutableList() ?: ArrayList())

            // A session PIN of length 6 goes straight to the create step. Any other length first
            // shows the forced-change info dialog.
            if (SessionUtil.pinLength == 6){
                (mViewModel as ChangePinViewModel).initNavigation(ChangePinViewModel.CREATE_NEW_PIN)
            } else {
                (mViewModel as ChangePinViewModel).initNavigation(ChangePinViewModel.FORCE_CREATE_NEW_PIN)
            }
        } else if (intent.hasExtra(OPTIONAL_CHANGE_PIN_PARAM)){
            (mViewModel as ChangePinViewModel).initNavigation(ChangePinViewModel.OPTIONAL_CREATE_NEW_PIN)
        } else {
            (mViewModel as ChangePinViewModel).initNavigation(ChangePinViewModel.VERIFY_OLD_PIN)
        }
    }

    private fun prepareNavigation(){
        (mViewModel as ChangePinViewModel).navigateToFragment.observe(this, object : Observer<Event<String>?> {
            override fun onChanged(event: Event<String>?) {
                // A null event or null content is skipped by the safe calls, so nothing is
                // navigated.
                event?.getContentIfNotHandled()?.let {
                    when (it){
                        ChangePinViewModel.CHANG_PIN_SUCCESS -> {
                            // The fingerprint key is deleted only when the device is ready for
                            // fingerprint auth.
                            if (FingerprintUtils.isDeviceReadyForFingerprintAuth(this@ChangePinActivity)){
                                FingerprintUtils.deleteKey()
                            }
                            startSuccessActivity()
                        }
                        ChangePinViewModel.VERIFY_OLD_PIN -> {
                            navigateToFragment(ChangePinStepFragment.newInstance("features.settings.personalize.changepin.fragments.ChangePinWizard.VALIDATE"), false)
                        }
                        // Only this step passes true for addtoBackStack. The transaction in
                        // navigateToFragment never adds to the back stack in any case.
                        ChangePinViewModel.CREATE_NEW_PIN -> {
                            navigateToFragment(ChangePinStepFragment.newInstance("features.settings.personalize.changepin.fragments.ChangePinWizard.CREATE"), true)
                        }
                        // These three entry routes all show ChangePinInfoDialog with their own
                        // key. Closing the dialog goes on to the create step, while cancelling it
                        // finishes the activity.
                        ChangePinViewModel.USER_CREATE_NEW_PIN, ChangePinViewModel.OPTIONAL_CREATE_NEW_PIN, ChangePinViewModel.FORCE_CREATE_NEW_PIN -> {
                            ChangePinInfoDialog(this@ChangePinActivity,it).run {
                                setOnCancelListener {
                                    this@ChangePinActivity.finish()
                                }
                                setOnDismissListener {
                                    mViewModel.initNavigation(ChangePinViewModel.CREATE_NEW_PIN)
                                }
                                show()
                            }
                        }
                        ChangePinViewModel.CONFIRM_NEW_PIN -> {
                            navigateToFragment(ChangePinStepFragment.newInstance("features.settings.personalize.changepin.fragments.ChangePinWizard.CONFIRM"), false)
                        }
                        else -> {
                            // Any destination not listed, including one the view model might add
                            // later, closes the wizard.
                            this@ChangePinActivity.finish()
                        }
                    }
                }
            }
        })
    }

    private fun observeErrors(){
        (mViewModel as ChangePinViewModel).pinError.observe(this, object : Observer<Event<String>?> {
            override fun onChanged(event: Event<String>?) {
                // The error key itself becomes the dialog message, and
                // ChangePinErrorDialogListener receives the same string to choose which step to
                // reopen.
                event?.getContentIfNotHandled()?.let {
                    AlertDialog.Builder(this@ChangePinActivity)
                        .setMessage(it)
                        .setPositiveButton(android.R.string.ok, ChangePinErrorDialogListener(it, this@ChangePinActivity))
                        .show()
                }
            }
        })
    }

    private fun startSuccessActivity(){
        val intent = Intent(this, ChangePinSuccessActivity::class.java)
        // When the change was not forced this extra is absent, so null is put under the key.
        intent.putExtra(
            FORCED_CHANGE_PIN_PARAM,
            this.intent.getIntegerArrayListExtra(FORCED_CHANGE_PIN_PARAM)
        )
        startActivity(intent)
    }

    /**
     * Removes the current step and adds the new one in a single commit, and `currentFragment` then
     * points to the new one.
     */
    internal fun navigateToFragment(fragment: BaseFragment, addtoBackStack: Boolean){
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        currentFragment?.let {
            fragmentTransaction.remove(it)
        }
        fragmentTransaction.add(R.id.flFragmentContainer, fragment)
        fragmentTransaction.commit()
        this.currentFragment = fragment
    }

    /**
     * Back closes the whole wizard instead of returning to an earlier step.
     */
    override fun onBackPressed() {
        this.finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            // The up arrow also closes the wizard.
            android.R.id.home -> {
                this.finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
