/*
 * Runs the login start screen, which switches between a collapsed layout (background, tooltip,
 * optional fingerprint button) and an expanded one that shows the pin pager, with
 * `finishedAnimation` recording which one is visible. `onCreate` binds the layout and subscribes
 * to the view model's events. `onStart` runs on every start and re-checks fingerprint
 * availability, then rebuilds the pager. A fingerprint dialog either decrypts a stored pin or
 * hands a pin kept in the "PIN" preference to `FingerprintUtils.processSavePin`, and both paths
 * end in `fingerprintLogin`. The view model's events then decide the next screen: a pin change, a
 * deep link, the overview, lite login, recovery or provisioning.
 */
package com.braroto.login.presentation.activity.card

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.braroto.login.R
import com.braroto.login.databinding.ActivityLoginCardBinding
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.adapters.LoginActivityPagerAdapter
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.braroto.login.utils.PermissionUtils
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.widgets.fingerprintdialog.FingerprintDialog
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.utils.DeviceUtils
import com.elroro.utils.FingerprintUtils
import es.tordeto.util.digest.Util
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginCardActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Shared with the layout through the binding; holds the pin, the deep link,
     * `fingerprintActivated` and the one-shot events observed in `setupObservers`.
     */
    private val mViewModel by viewModel<LoginViewModel>()

    private val loginProvider by inject<LoginProvider>()

    private val liteLoginProvider by inject<LiteLoginProvider>()

    var deepLink: Uri? = null
    /**
     * Recomputed by `setPinFingerprintButton` on each start; chooses both the crypto object and
     * the listener in `showFingerprintDialogWithMigrationSupport`, so the two always match.
     */
    private var isFingerprintMigration = false
    override var TAG: String? = "BaseLogin"
    /**
     * True while the pager is shown; back, pause, `selectTab` and `showPin` all branch on it.
     */
    var finishedAnimation = false
    lateinit var mPagerAdapter: LoginActivityPagerAdapter
    private lateinit var binding: ActivityLoginCardBinding
    private val clStartActivity get() = binding.clStartActivity
    private val fingerprintContainer get() = binding.fingerprintContainer
    private val ibPin get() = binding.ibPin
    private val ivBackground get() = binding.ivBackground
    private val tvTooltip get() = binding.tvTooltip
    private val vpChoose get() = binding.vpChoose

    override fun checkSession() {
        // Do nothing
    }

    /**
     * In the expanded state back only collapses the layout; the activity closes only from the
     * collapsed state.
     */
    override fun onBackPressed() {
        if (finishedAnimation) {
            resetActivityPosition()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityLoginCardBinding>(this, R.layout.activity_login_card)
        binding.setLifecycleOwner(this);
        binding.viewModel = mViewModel
        supportActionBar?.hide()
        loadingParams = LoadingParams(1)

        // Provisioning is started on top, but setup continues, so this screen is ready when the
        // user returns.
        if (!loginProvider.isProvisioned()) {
            startActivity(loginProvider.provisionActivityIntent(this))
        }

        setDeepLinkBundleToViewModel()
        setupObservers()
    }

    override fun onPageSelected(position: Int) {
        if (position == 0) {//pin
            loginProvider.registerEvent("Login")
            ibPin.isSelected = true
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //Do nothing
    }

    override fun onPageScrollStateChanged(state: Int) {
        //Do nothing
    }

    /**
     * Collapses on every pause, so a returning user always sees the start layout.
     */
    override fun onPause() {
        super.onPause()
        resetActivityPosition()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs on every start, so the view model gets current screen and permission data, and the
     * pager adapter picks up the current token and office map flags; the session cache is cleared
     * after setup.
     */
    override fun onStart() {
        super.onStart()

        val density = DeviceUtils.getDeviceDensity(this)
        val screenSize = DeviceUtils.getScreenSize(this)
        val permissionStatus = PermissionUtils.setupPermissionState(this)
        mViewModel.onStart(screenSize, density, permissionStatus)

        setupViews()
        setupViewPager()
        loginProvider.clearCacheSession()
    }

    /**
     * The keyboard extra triggers the pin button's own click handler; the stored deep link is
     * replaced only when the extra is present.
     */
    override fun parseIntent() {
        super.parseIntent()

        val open = intent.getBooleanExtra(OPEN_LOGIN_KEYBOARD, false)
        if (open) {
            ibPin.performClick()
        }

        val link = intent.getParcelableExtra<Uri>(DEEP_LINK)
        if (link != null) {
            deepLink = link
        }
    }

    /**
     * Acts as a toggle: from collapsed it expands, logs the event and moves to page 0; from
     * expanded it collapses. The view argument is not read.
     */
    fun selectTab(v: View) {
        if (!finishedAnimation) {
            animateElementsUp()
            registerEvent("AccLoginBotonPin")
            vpChoose.setCurrentItem(0, true)
        } else {
            resetActivityPosition()
        }
    }

    private fun setupViews () {
        setPinFingerprintButton()
    }

    /**
     * Clones the current constraints and changes only the tooltip and pager visibility, animated
     * by the delayed transition; background and fingerprint container are set directly, without
     * the constraint set.
     */
    private fun animateElementsUp() {
        val constraint = ConstraintSet()
        val transit = findViewById<ConstraintLayout>(R.id.clStartActivity)
        constraint.clone(clStartActivity)
        constraint.setVisibility(tvTooltip.id, View.GONE)
        constraint.setVisibility(vpChoose.id, View.VISIBLE)
        TransitionManager.beginDelayedTransition(transit)
        constraint.applyTo(clStartActivity)

        ivBackground.visibility = View.GONE
        fingerprintContainer.visibility = View.GONE

        finishedAnimation = true
    }

    /**
     * Used when the pin is already protected: the "pin_key_name" preference is hex-decoded and run
     * through the authenticated cipher, and the resulting bytes become the login pin. If the
     * crypto object or cipher is null, nothing happens.
     */
    val listenerFingerprint = object : FingerprintDialog.FingerprintAuthListener {
        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {
            try {
                val keyArray = Util.hexStr2bytes(CoreIntegrator.getPreferenceProvider().getForm("pin_key_name"))
                val cipher = result.cryptoObject?.cipher?.doFinal(keyArray)
                cipher?.let { mViewModel.fingerprintLogin(String(it)) }
            } catch (e: Exception) {
                // Decryption failed or the stored key is missing: turn fingerprint login off and
                // fall back to the pin entry.
                mViewModel.setFingerprintActivated(false)
                showPin()
            }
        }

        override fun onLockout() {
            showPin()
        }

        override fun onPermanentLockout() {
            showPin()
        }

        // Expands only when collapsed, because `selectTab` would otherwise collapse the pager
        // again.
        override fun showPin() {
            if (!finishedAnimation) {
                selectTab(findViewById(R.id.ibPin))
            }

            vpChoose.invalidate()
        }

        override fun onCancel() {
            resetActivityPosition()
        }
    }

    /**
     * Used while a migration is pending: the "PIN" preference is passed with the result to
     * `processSavePin`, then both old preferences are deleted. After this `isFingerprintMigration`
     * returns false, so later starts use `listenerFingerprint`.
     */
    val listenerFingerprintMigration = object : FingerprintDialog.FingerprintAuthListener {
        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {
            val pin = preferences.getForm("PIN")
            FingerprintUtils.processSavePin(pin, result)
            preferences.delete("FINGERPRINT_LOGIN")
            preferences.delete("PIN")
            mViewModel.fingerprintLogin(pin)
        }

        override fun onLockout() {
            showPin()
        }

        override fun onPermanentLockout() {
            showPin()
        }

        override fun showPin() {
            if (!finishedAnimation) {
                selectTab(findViewById(R.id.ibPin))
            }

            vpChoose.invalidate()
        }

        override fun onCancel() {
            resetActivityPosition()
        }
    }

    /**
     * The crypto object for registering a pin belongs with the migration listener, and the one for
     * recovering a pin with the decrypting listener. The negative button leads to pin entry
     * through `withShowPinOnNegative`.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showFingerprintDialogWithMigrationSupport() {
        val cryptoObject = if (isFingerprintMigration) {
            FingerprintUtils.getCryptoObjectToRegisterPin()
        } else {
            FingerprintUtils.getCryptoObjectToRecoverPin()
        }

        val listener = if (isFingerprintMigration) {
            listenerFingerprintMigration
        } else {
            listenerFingerprint
        }

        FingerprintDialog.Builder()
            .withActivity(this)
            .withTitle(getString(R.string.fingerprint_access))
            .withDescription(getString(R.string.fingerprint_auth_dialog_description_login))
            .withNegativeButton(getString(R.string.accessibility_acceso_pin))
            .withShowPinOnNegative(true)
            .withCryptoObject(cryptoObject)
            .withCallback(listener)
            .show()
    }

    /**
     * Removing before adding keeps one listener registration even though every `onStart` calls
     * this.
     */
    private fun setupViewPager() {
        mPagerAdapter = LoginActivityPagerAdapter(supportFragmentManager, false, this, loginProvider.hasToken(), loginProvider.hasOfficeMap())
        vpChoose.adapter = mPagerAdapter
        vpChoose.removeOnPageChangeListener(this)
        vpChoose.addOnPageChangeListener(this)
    }

    private fun setupObservers() {
        // Shows the dialog only for a true event on API M or later, matching the `RequiresApi` on
        // the dialog method.
        mViewModel.fingerprintDialogEvent.observe(this, Observer {
            it?.getContentIfNotHandled().let { activateDialog ->
                if (activateDialog == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showFingerprintDialogWithMigrationSupport()
                }
            }
        })

        mViewModel.loginComplete.observe(this, Observer {
            // `forcePinChange` is read only from `IdentificationParticular`; any other
            // identification type counts as false.
            it?.getContentIfNotHandled()?.let { identification ->
                val forcePinExpiration = (identification as? IdentificationParticular)?.forcePinChange ?: false
                loginSuccessful(forcePinExpiration)
            }
        })
        mViewModel.liteLoginComplete.observe(this, Observer {
            it?.getContentIfNotHandled()?.let { identification ->
                val forcePinExpiration = (identification as? IdentificationParticular)?.forcePinChange ?: false
                liteLoginSuccessful(forcePinExpiration)
            }
        })
        mViewModel.isLoading.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        mViewModel.navigateToOverviewEvent.observe(this, Observer {
            // Passes the event's deep link and ad URL to the overview, then finishes this screen.
            it.getContentIfNotHandled()?.let { linkData ->
                startActivity( loginProvider.overviewActivityIntent(this, linkData.deepLink, null, linkData.urlAd))
                finish()
            }
        })

        mViewModel.pinRecoveryEvent.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                loginProvider.pinRecoveryActivity(this)?.run {
                    startActivity(this)
                }
            }
        })

        mViewModel.goToProvision.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                loginProvider.provisionActivityIntent(this)?.run {
                    startActivity(this)
                }
            }
        })
    }

    /**
     * Fingerprint is offered when the device is ready or a migration is pending, so a pending
     * migration shows the button even if the ready check fails.
     */
    private fun setPinFingerprintButton() {
        val isValid = FingerprintUtils.isDeviceReadyForFingerprintAuth(this)
        isFingerprintMigration = isFingerprintMigration()
        mViewModel.setFingerprintActivated(isValid || isFingerprintMigration)
    }

    /**
     * Without a forced pin change, navigation happens only when the deep link has a "data" query
     * parameter; with no link, or a link without "data", this screen stays open.
     */
    private fun liteLoginSuccessful(forceChangePin: Boolean) {
        if (forceChangePin) {
            forceChangePin(mViewModel.pin)
        } else {
            deepLink?.let {
                val data = it.getQueryParameter("data")
                data?.let {
                    liteLoginProvider?.startPagoSeguroActivityIntent(this, it, true)
                    deepLink = null
                    finish()
                }
            }
        }
    }

    /**
     * A deep link is resolved through `openLink`, and that result replaces the activity's intent.
     * If it is null, the overview opens instead. When the link intent starts, this activity is not
     * finished.
     */
    private fun loginSuccessful(forceChangePin: Boolean) {
        if (forceChangePin) {
            forceChangePin(mViewModel.pin)
        } else {
            deepLink?.let {
                intent = loginProvider.openLink(it)
                intent?.let {
                    startActivity(it)
                } ?: kotlin.run {
                    startOverviewActivity()
                }
            } ?: kotlin.run {
                startOverviewActivity()
            }
        }
    }

    private fun startOverviewActivity() {
        startActivity(loginProvider.overviewActivityIntent(this))
        finish()
    }

    private fun forceChangePin(pin: List<Int>?) {
        // Passes the view model's pin to the pin-change screen; this screen is not finished.
        startActivity(loginProvider.forceChangePinActivityIntent(this, pin as ArrayList<Int>))
    }

    /**
     * Copies the deep link to the view model only when the extra exists, so an existing view model
     * value is kept otherwise.
     */
    private fun setDeepLinkBundleToViewModel () {
        if (intent.hasExtra(DEEP_LINK)) {
            mViewModel.deepLink = this.intent.getParcelableExtra(DEEP_LINK)
        }
    }

    /**
     * Reverses `animateElementsUp`; the fingerprint container returns only when
     * `fingerprintActivated` is exactly true, and a null value hides it.
     */
    private fun resetActivityPosition () {
        val constraint = ConstraintSet()
        val transit = findViewById<ConstraintLayout>(R.id.clStartActivity)
        constraint.clone(clStartActivity)
        constraint.setVisibility(tvTooltip.id, View.VISIBLE)
        constraint.setVisibility(vpChoose.id, View.GONE)
        TransitionManager.beginDelayedTransition(transit)
        constraint.applyTo(clStartActivity)

        ivBackground.visibility = View.VISIBLE
        fingerprintContainer.visibility = if(mViewModel.fingerprintActivated.value == true) View.VISIBLE else View.GONE

        finishedAnimation = false
    }

    /**
     * Notifies the view model first, then opens the error screen with the view model's deep link
     * if the provider returns an intent.
     */
    internal fun errorLogin(incorrectPin: Boolean = false, showHelp: Boolean = false) {
        mViewModel.onErrorLogin()
        loginProvider.loginErrorActivity(
            this,
            incorrectPin,
            showHelp,
            mViewModel.deepLink
        )?.let {
            startActivity(it)
        }
    }

    /**
     * A migration is pending only when the "FINGERPRINT_LOGIN" flag is set, the "PIN" preference
     * is non-empty and the device is configured for fingerprint.
     */
    private fun isFingerprintMigration () : Boolean {
        return preferences.getBoolean("FINGERPRINT_LOGIN", false) &&
            !preferences.getForm("PIN").isNullOrEmpty() &&
            FingerprintUtils.isDeviceConfiguredForFingerprint(this)
    }

    companion object {
        const val DEEP_LINK = "DEEP_LINK"
        const val TOKEN = "TOKEN"
        const val OPEN_LOGIN_KEYBOARD = "OPEN_LOGIN_KEYBOARD"
    }

}
