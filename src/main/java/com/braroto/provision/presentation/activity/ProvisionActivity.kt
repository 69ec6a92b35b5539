/*
 * Hosts the provision screens in one container and drives them from ProvisionViewModel. On a fresh
 * start onCreate shows Step1Fragment and then subscribes to the view model. Step numbers swap
 * fragments onto the back stack, URL events open a browser, the loading flag toggles the loading
 * overlay, and the finish event launches the next activity through ProvisionProvider and closes
 * this one. The context field is assigned in onCreate before any observer is registered, because
 * the URL observer reads it.
 */
package com.braroto.provision.presentation.activity

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.braroto.provision.R
import com.braroto.provision.presentation.fragments.Step1Fragment
import com.braroto.provision.presentation.fragments.Step3Fragment
import com.braroto.provision.presentation.fragments.Step4Fragment
import com.braroto.provision.presentation.fragments.Step5Fragment
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.Event
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.utils.ActivityUtils

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProvisionActivity : BaseActivity() {
    companion object {
        const val PROVISION_CARD_MIN_LENGTH: Int = 1
        const val PROVISION_PIN_LENGTH: Int = 4
        const val PROVISION_SMS_CODE_MIN_LENGTH: Int = 6
    }

    private val mViewModel: ProvisionViewModel by viewModel()
    private lateinit var context: Context
    private val provisionProvider: ProvisionProvider by inject()

    /**
     * Not added to the back stack, so pressing back on step 1 leaves the activity instead of
     * showing an empty container.
     */
    private fun loadMainFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flFragmentContainer, Step1Fragment())
            .commit()
    }

    private fun setStatusBarColor() {
        // On API levels below 23 nothing changes, because the light status bar flag exists only
        // from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // White status bar with dark icons
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun viewModelSetUp() {
        // Any emission, whatever its Boolean, starts the follow-up activity and finishes this one,
        // so this activity leaves the back stack.
        mViewModel.navigateToProvision.observe(this, Observer<Event<Boolean>?> {
            provisionProvider.startAfterProvisionActivityIntent(this)
            finish()
        })
        mViewModel.showLoading.observe(this, Observer {
            // Only true shows the overlay; false and null both hide it. The keyboard is closed
            // before the overlay appears.
            if (it == true) {
                hideKeyboard()
                showLoading()
            } else {
                hideLoading()
            }
        })

        mViewModel.urlEvent.observe(this, Observer<Event<String>?> { urlResId ->
            urlResId?.getContentIfNotHandled()?.let {
                // Any event value other than the two known ones matches no branch and is dropped
                // silently.
                when (it) {
                    ProvisionViewModel.EVENT_FIND_OUT_MORE -> {
                        val url = this.resources.getString(R.string.url_mas_info)
                        ActivityUtils.startActivityBrowser(context, url)
                    }
                    ProvisionViewModel.EVENT_REGISTER -> {
                        val url = this.resources.getString(R.string.url_no_la_tengo)
                        ActivityUtils.startActivityBrowser(context, url)
                    }
                }
            }
        })

        mViewModel.navigateToFragment.observe(this, Observer<Event<Int>?> {
            // A null event or one already consumed returns here, so nothing is logged and no
            // fragment is replaced.
            val screen = it?.getContentIfNotHandled() ?: return@Observer
            // Logged on every new emission, before the step is resolved.
            registerEvent("AccItemProvisionFinalContinuar")
            // Step number to the fragment that shows it
            val newFragment = when (screen) {
                ProvisionViewModel.STEP1FRAGMENT -> {
                    Step1Fragment()
                }
                ProvisionViewModel.STEP3FRAGMENT -> {
                    Step3Fragment()
                }
                ProvisionViewModel.STEP4FRAGMENT -> {
                    Step4Fragment()
                }
                ProvisionViewModel.STEP5FRAGMENT -> {
                    Step5Fragment()
                }
                else -> {
                    // Any step number other than 1, 3, 4 or 5 lands here and throws, so
                    // step 2 has no fragment.
                    throw Exception()
                }
            }

            // Each step is pushed on the back stack, so back returns to the previously shown step.
            supportFragmentManager.beginTransaction()
                .replace(R.id.flFragmentContainer, newFragment)
                .addToBackStack(null)
                .commit()
        })

        mViewModel.navigateToSMSHelp.observe(this, Observer<Event<Boolean>?> {
            // The help screen opens only for an emission that has not been handled yet.
            it?.getContentIfNotHandled() ?: return@Observer
            provisionProvider.startProvisionSMSHelpActivityIntent(this)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provision)
        supportActionBar?.hide()
        context = this
        loadingParams = LoadingParams(0)
        // After a configuration change the fragment manager restores the current step itself;
        // adding step 1 again would throw away the user's progress.
        if (savedInstanceState == null) {
            loadMainFragment()
        }
        viewModelSetUp()
        setStatusBarColor()
    }

    /**
     * Left empty, so this activity runs no session check.
     */
    override fun checkSession() {

    }
}
