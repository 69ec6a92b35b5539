package com.alnezo.presentation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.elroro.coreui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Permissions onboarding shown after login: notifications first, then the fingerprint set-up,
 * then a completed or partly completed screen.
 */
class OnboardingActivity : BaseActivity() {

    private val viewModel: OnboardingViewModel by viewModel()

    override var hasActionBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permissions_host)
        viewModel.navigationAction.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { navigate(it) }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkNotifications()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FINGERPRINT) {
            viewModel.fingerprintCompleted()
        }
    }

    @Suppress("DEPRECATION")
    private fun navigate(action: OnboardingViewModel.NavigationAction) {
        when (action) {
            OnboardingViewModel.NavigationAction.ShowNotification -> show(DisabledNotificationsFragment.newInstance(false))
            OnboardingViewModel.NavigationAction.ShowNotificationSettings -> openNotificationSettings()
            OnboardingViewModel.NavigationAction.ShowFingerprint -> startActivityForResult(
                Intent(this, FPSetupActivity::class.java).putExtra(FPSetupActivity.SHOW_TOOLBAR, false),
                REQUEST_FINGERPRINT
            )
            OnboardingViewModel.NavigationAction.OnboardingCompleted -> show(OnboardingCompletedFragment.newInstance(true))
            OnboardingViewModel.NavigationAction.OnboardingPartiallyCompleted -> show(OnboardingCompletedFragment.newInstance(false))
            OnboardingViewModel.NavigationAction.Dismiss -> finish()
        }
    }

    private fun openNotificationSettings() {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", packageName, null))
        }
        startActivity(intent)
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.permissionsFragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        const val REQUEST_FINGERPRINT = 7310
    }
}
