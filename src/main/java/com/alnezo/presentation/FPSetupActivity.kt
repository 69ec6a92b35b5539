package com.alnezo.presentation

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import com.elroro.coreui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the fingerprint set-up and removal screens, which share its FPSetupViewModel.
 */
class FPSetupActivity : BaseActivity() {

    private val viewModel: FPSetupViewModel by viewModel()

    override var hasActionBar: Boolean = false

    private val showToolbar: Boolean
        get() = intent.getBooleanExtra(SHOW_TOOLBAR, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permissions_host)
        viewModel.navigation.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { navigate(it) }
        })
        if (savedInstanceState == null) {
            viewModel.start()
        }
    }

    private fun navigate(action: FPSetupViewModel.Navigation) {
        when (action) {
            FPSetupViewModel.Navigation.ShowSetup -> show(FPSetupFragment.newInstance(showToolbar))
            FPSetupViewModel.Navigation.ShowDelete -> show(FPSetupDeleteFragment.newInstance(true))
            FPSetupViewModel.Navigation.ShowPin -> show(FPSetupPinFragment())
            FPSetupViewModel.Navigation.ShowFingerprint -> show(FPSetupFingerprintFragment())
            FPSetupViewModel.Navigation.ShowEnd -> {
                setResult(Activity.RESULT_OK)
                show(FPSetupEndFragment())
            }
            FPSetupViewModel.Navigation.ShowNotConfigured -> show(FPSetupNotConfiguredFragment())
            FPSetupViewModel.Navigation.ShowCancel -> show(FPSetupCancelFragment())
            FPSetupViewModel.Navigation.ShowDeleteEnd -> show(FPSetupDeleteEndFragment.newInstance(true))
            FPSetupViewModel.Navigation.Dismiss -> finish()
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.permissionsFragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    companion object {
        const val SHOW_TOOLBAR = "SHOW_TOOLBAR"
    }
}
