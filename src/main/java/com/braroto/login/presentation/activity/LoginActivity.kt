/*
 * Runs the login screen. It starts on a collapsed layout with a logo and three buttons for PIN,
 * token and map. A button tap expands the layout and moves a ViewPager to that page, and
 * onPageSelected then updates the button states and may open the fingerprint dialog. Login results
 * come back as LiveData events from the view model, and the activity turns them into the next
 * screen: overview, contracts list, forced PIN change, advertising, PIN recovery, provisioning or
 * app-to-app. The shared state is animationState, fingerPrintMigration and deepLink, and onStart
 * must compute the fingerprint flag before the pager is built, because the adapter reads it.
 */
package com.braroto.login.presentation.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Scene
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.app2app.action.App2AppActivityAction
import com.braroto.login.R
import com.braroto.login.databinding.ActivityLoginBinding
import com.braroto.login.domain.common.model.Identification
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.adapters.LoginActivityPagerAdapter
import com.braroto.login.presentation.fragments.OfficesMapFragment
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.braroto.login.presentation.viewmodels.enterprise.LoginEnterpriseViewModel
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.login.provider.LoginProvider
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.widgets.fingerprintdialog.FingerprintDialog
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.utils.ActivityUtils
import com.elroro.utils.DeviceUtils
import com.elroro.utils.FingerprintUtils
import es.tordeto.util.digest.Util
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own page-change listener, registered in setViewPager, and as the map fragment's
 * listener.
 */
class LoginActivity : BaseActivity(), ViewPager.OnPageChangeListener, OfficesMapFragment.OfficesFragmentListener {
    override var TAG: String? = "BaseLogin"
    /**
     * Set by setPinFingerprintButton on every onStart; it decides which listener and which crypto
     * object showFingerprintDialogWithMigrationSupport uses.
     */
    private var fingerPrintMigration = false
    private val loginProvider: LoginProvider by inject<LoginProvider>()
    /**
     * Nullable, so the lite-login deep link path does nothing when no provider is injected.
     */
    private val liteLoginProvider: LiteLoginProvider? by inject<LiteLoginProvider>()

    /**
     * Used when the PIN is still stored as a plain "PIN" form under the "FINGERPRINT_LOGIN" flag.
     * On success it moves the PIN into the fingerprint-protected store and logs in.
     */
    private val listenerFingerprintMigration = object : FingerprintDialog.FingerprintAuthListener {
        override fun onLockout() {
            showPin()
        }

        override fun onPermanentLockout() {
            showPin()
        }

        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {
            // Read before the deletes below, which remove this same entry.
            val formPin = preferences.getForm("PIN")
            // The result's crypto object comes from getCryptoObjectToRegisterPin, chosen in
            // showFingerprintDialogWithMigrationSupport when fingerPrintMigration is true.
            FingerprintUtils.processSavePin(formPin, result)
            // Removing the flag and the plain PIN means the next isFingerprintMigration call sees
            // the flag as false, so migration runs once.
            preferences.delete("FINGERPRINT_LOGIN")
            preferences.delete("PIN")
            // Stores the digit count as text, e.g. PIN "1234" is stored as "4".
            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("PIN_LENGTH", formPin.length.toString())
            mViewModel.fingerprintLogin(formPin)
        }

        // Turns fingerprint login off and rebuilds the pager so the new adapter gets the false
        // flag, then shows the plain PIN icon and its accessibility text.
        override fun showPin() {
            mViewModel.setFingerprintActivated(false)
            // setViewPager reads mViewModel.fingerprintActivated when it builds the adapter, so
            // this follows setFingerprintActivated(false).
            setViewPager()
            vpChoose.invalidate()
            ibPin.setImageDrawable(ContextCompat.getDrawable(
                this@LoginActivity,
                R.drawable.btn_home_banca
            ))
            ibPin.contentDescription = getString(R.string.accessibility_acceso_pin)
        }

        override fun onCancel() {
            // Returns to the collapsed start layout and resets animationState to START.
            restoreAnimation()
        }
    }

    /**
     * Normal fingerprint path: the PIN is stored encrypted as a hex string and is decrypted with
     * the cipher the prompt unlocked.
     */
    private val listenerFingerprint = object : FingerprintDialog.FingerprintAuthListener {
        override fun onLockout() {
            showPin()
        }

        override fun onPermanentLockout() {
            showPin()
        }

        override fun authenticated(result: BiometricPrompt.AuthenticationResult) {
            try {
                // The hex text under "pin_key_name" is turned into bytes for doFinal below.
                val bytesPin: ByteArray? = Util.hexStr2bytes(CoreIntegrator.getPreferenceProvider().getForm("pin_key_name"))
                // If the result carries no crypto object or cipher, this is null, and neither
                // login nor the PIN fallback runs.
                val bytesPinRecovered: ByteArray? = result.cryptoObject?.cipher?.doFinal(bytesPin)
                if (bytesPinRecovered != null) {
                    // The decrypted bytes are decoded with the platform default charset, both for
                    // the stored length and for the PIN passed to fingerprintLogin.
                    NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("PIN_LENGTH", String(bytesPinRecovered).length.toString())
                    mViewModel.fingerprintLogin(String(bytesPinRecovered))
                }
            } catch (e: Exception) {
                // Decryption failed or the stored key is missing: showPin turns fingerprint login
                // off and falls back to the pin entry.
                showPin()
            }
        }

        override fun showPin() {
            mViewModel.setFingerprintActivated(false)
            setViewPager()
            vpChoose.invalidate()
            ibPin.setImageDrawable(ContextCompat.getDrawable(
                this@LoginActivity,
                R.drawable.btn_home_banca
            ))
            ibPin.contentDescription = getString(R.string.accessibility_acceso_pin)
        }

        override fun onCancel() {
            restoreAnimation()
        }
    }

    companion object {
        /**
         * OPEN_LOGIN_KEYBOARD and DEEP_LINK are the intent extra keys read by this activity.
         */
        const val TOKEN = "TOKEN"
        const val LOG_TAG = "LoginActivity"
        const val OPEN_LOGIN_KEYBOARD = "OPEN_LOGIN_KEYBOARD"
        const val DEEP_LINK = "DEEP_LINK"
        const val URL_AD = "URL_AD"
    }

    /**
     * Internal so other classes in the module can reach it; it is cast to LoginEnterpriseViewModel
     * for enterprise statistics.
     */
    internal val mViewModel: LoginViewModel by viewModel()
    /**
     * Replaced by a new adapter on every setViewPager call.
     */
    private lateinit var mPagerAdapter: LoginActivityPagerAdapter
    /**
     * START means the collapsed layout with the greeting and tooltip; END means the pager is
     * shown. onBackPressed uses it to decide whether back collapses or leaves.
     */
    private var animationState: LoginAnimationState = LoginAnimationState.START

    var mapFragment: OfficesMapFragment? = null
    private lateinit var binding: ActivityLoginBinding
    /**
     * These getters all go through binding, so they may be used only after onCreate assigns it.
     */
    private val clStartActivity get() = binding.clStartActivity
    private val ibPin get() = binding.ibPin
    private val ibToken get() = binding.ibToken
    private val ibMap get() = binding.ibMap
    private val ivBackground get() = binding.ivBackground
    private val ivLogo get() = binding.ivLogo
    private val vpChoose get() = binding.vpChoose
    private var deepLink: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this

        supportActionBar?.hide()

        // Provisioning starts only when the device is neither provisioned nor holding old data.
        // This activity is not finished, so the user returns to it afterwards.
        if (!loginProvider.isProvisioned() && !loginProvider.hasOldDataFromVersion()) {
            startActivity(loginProvider.provisionActivityIntent(this))
        }
        mapFragment = OfficesMapFragment.newInstance(true)

        loadingParams = LoadingParams(1)

        // The deep link is copied into the view model before observers are attached; errorLogin
        // later reads it from there.
        setDeepLinkBundleToViewModel()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        // Screen size and density are passed to the view model on every start, not just once.
        val densityDpi = DeviceUtils.getDeviceDensity(this)
        val screenSize = DeviceUtils.getScreenSize(this)
        mViewModel.onStart(screenSize = screenSize, deviceDensity = densityDpi)
        // setupViews sets fingerprintActivated through setPinFingerprintButton, which setViewPager
        // reads next, so this order matters.
        setupViews()
        setViewPager()
        // The cached session is cleared each time the login screen becomes visible.
        loginProvider.clearCacheSession()
    }

    override fun parseIntent() {
        super.parseIntent()

        // Acts as a tap on the PIN button, opening the PIN page on arrival.
        if (intent.getBooleanExtra(OPEN_LOGIN_KEYBOARD, false)) {
            ibPin.performClick()
        }
        // This copy is used for navigation after login; setDeepLinkBundleToViewModel keeps a
        // separate copy in the view model.
        intent.getParcelableExtra<Uri>(DEEP_LINK)?.let {
            deepLink = it
        }
    }

    private fun forceChangePin(pin: List<Int>) {
        // The pin list must be an ArrayList at runtime, or the cast throws.
        startActivity(loginProvider.forceChangePinActivityIntent(this, pin as ArrayList<Int>))
    }

    /**
     * True only when the legacy flag is set, the plain PIN form is non-empty, and the device is
     * configured for fingerprint. For example, flag true with PIN "" gives false.
     */
    private fun isFingerprintMigration(): Boolean {
        val formPin =
                if (preferences.getBoolean("FINGERPRINT_LOGIN", false)) {
                    preferences.getForm("PIN")
                } else {
                    null
                }
        return formPin != null && formPin.isNotEmpty() && FingerprintUtils.isDeviceConfiguredForFingerprint(
            this
        )
    }

    /**
     * A forced change goes to the PIN change screen. Otherwise it acts only when the deep link has
     * a "data" query parameter. That value is handed to the lite provider, then the link is
     * cleared and the activity finishes. With no such parameter nothing happens.
     */
    private fun liteLoginSuccessful(forcePinChange: Boolean) {
        if (forcePinChange) {
            forceChangePin(mViewModel.pin)
        } else {
            deepLink?.getQueryParameter("data")?.let { data ->
                liteLoginProvider?.startPagoSeguroActivityIntent(this, data, true)
                deepLink = null
                finish()
            }
        }
    }

    private fun loginSuccessful(identification: Identification) {
        // There is no else branch, so Identification subtypes other than these two start no
        // screen.
        when (identification) {
            is IdentificationEnterprise -> loginSuccessfulEnterprise(identification)
            is IdentificationParticular -> loginSuccessfulParticular(identification)
        }
    }

    /**
     * Chooses the next screen from the contract count and the deep link. For 0 or 2+ contracts it
     * opens the link, or the contracts list when there is no link or openLink returns null. For
     * exactly 1 contract it opens the link if there is one. Without a link it stores the contract
     * and sends stats but starts no activity.
     */
    private fun loginSuccessfulEnterprise(identificationEnterprise: IdentificationEnterprise) {
        var intentActivity: Intent? = null

        if (identificationEnterprise.contractList.size != 1) {
            intentActivity = deepLink?.let { loginProvider.openLink(it) }
                ?: loginProvider.getContractsListActivityIntent(this)
        } else {
            // The single element must be a ClientContract, or the cast throws.
            val contract: ClientContract = identificationEnterprise.contractList[0] as ClientContract
            // The let block ends in an assignment and returns Unit, never null, so run executes
            // only when deepLink itself is null.
            deepLink?.let {
                intentActivity = loginProvider.openLink(it)
            } ?: run {
                loginProvider.setCurrentContract(contract)
                (mViewModel as? LoginEnterpriseViewModel)?.sendContractsStats(contract)
            }
        }
        intentActivity?.let { startActivity(it) }
    }

    private fun loginSuccessfulParticular(identification: IdentificationParticular) {
        val forcePinChange = identification.forcePinChange
        // mViewModel.pin must be an ArrayList at runtime for this cast.
        var intentActivity: Intent? = if (forcePinChange) {
            loginProvider.forceChangePinActivityIntent(
                context = this,
                pin = mViewModel.pin as ArrayList<Int>
            )
        } else {
            loginProvider.overviewActivityIntent(context = this, deepLink = deepLink?.toString())
        }

        // A non-empty advertising map wraps the chosen intent, so the advertisement shows first
        // and receives the original intent to continue with.
        if (identification.advertisingMap.isNotEmpty()) {
            intentActivity =
                loginProvider.advertisingWebViewIntent(this, identification.advertisingMap.toMutableMap(), intentActivity)
        }
        intentActivity?.let { startActivity(it) }
    }

    private fun onLoginSelected() {
        loginProvider.registerScreenHit("Login")
        ibPin.isSelected = true
        ibToken.isSelected = false
        ibMap.isEnabled = true

        // Opens the fingerprint dialog as soon as page 0 is selected, but only on API 23+.
        if (mViewModel.fingerprintActivated.value == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showFingerprintDialogWithMigrationSupport()
            }
        }
    }

    private fun onMapClicked(v: View) {
        startAnimation()
        registerEvent("AccLoginBotonMap")
        vpChoose.setCurrentItem(2, true)
        // Disabled so repeated taps are ignored. onLoginSelected, onTokenSelected and
        // restoreAnimation enable it again.
        v.isEnabled = false
    }

    private fun onMapSelected() {
        loginProvider.registerScreenHit("Map")
        ibPin.isSelected = false
        ibToken.isSelected = false
        ibMap.isEnabled = false
    }

    private fun onPinClicked(v: View) {
        // When the pager is already on the PIN page, the fingerprint dialog waits until the
        // ChangeBounds transition ends, so it opens over the expanded layout. Otherwise the page
        // selection opens it.
        val wasOnPinPage = vpChoose.currentItem == 0
        // wasOnPinPage is read before setCurrentItem(0) below, because after that call currentItem
        // is always 0.
        startAnimation {
            if (wasOnPinPage && mViewModel.fingerprintActivated.value == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showFingerprintDialogWithMigrationSupport()
                }
            }
        }
        registerEvent("AccLoginBotonPin")
        // Moving to a different page fires onPageSelected. Staying on page 0 does not, which is
        // why the dialog is opened from the animation callback instead.
        vpChoose.setCurrentItem(0, true)
        v.isSelected = true
    }

    private fun onTokenClicked(v: View) {
        startAnimation()
        registerEvent("AccLoginBotonToken")
        vpChoose.setCurrentItem(1, true)
        v.isSelected = true
    }

    private fun onTokenSelected() {
        loginProvider.registerScreenHit("Token")
        ibPin.isSelected = false
        ibToken.isSelected = true
        ibMap.isEnabled = true
    }

    /**
     * Reverses startAnimation. The logo's bottom is anchored above tvHello with the top constraint
     * cleared, the greeting and tooltip show, the pager hides, and the buttons are reset. It runs
     * on dialog cancel, on back and on every pause.
     */
    private fun restoreAnimation() {
        val constraintSet = ConstraintSet()
        // beginDelayedTransition is called before applyTo so that the constraint change is
        // animated instead of jumping.
        TransitionManager.beginDelayedTransition(clStartActivity)
        constraintSet.clone(clStartActivity)
        constraintSet.connect(
            R.id.ivLogo,
            ConstraintSet.BOTTOM,
            R.id.tvHello,
            ConstraintSet.TOP,
            resources.getDimensionPixelSize(R.dimen.margin_login_header)
        )
        constraintSet.clear(R.id.ivLogo, ConstraintSet.TOP)
        constraintSet.setVisibility(R.id.tvTooltip, View.VISIBLE)
        constraintSet.setVisibility(R.id.tvHello, View.VISIBLE)
        constraintSet.setVisibility(R.id.vpChoose, View.GONE)
        constraintSet.applyTo(clStartActivity)
        ivBackground.visibility = View.VISIBLE
        ibPin.isSelected = false
        ibMap.isEnabled = true
        this.animationState = LoginAnimationState.START
    }

    private fun setDeepLinkBundleToViewModel() {
        if (intent.hasExtra(DEEP_LINK)) {
            // Leaves the view model's deepLink untouched when the extra is absent.
            mViewModel.deepLink = intent.getParcelableExtra(DEEP_LINK)
        }
    }

    private fun setPinFingerprintButton() {
        fingerPrintMigration = isFingerprintMigration()
        // Fingerprint is offered when the device is ready, or when a legacy PIN can still be
        // migrated even if the device is not ready.
        val isFingerprintActive = FingerprintUtils.isDeviceReadyForFingerprintAuth(this) || fingerPrintMigration
        mViewModel.setFingerprintActivated(isFingerprintActive)
        if (isFingerprintActive) {
            ibPin.setImageDrawable(ContextCompat.getDrawable(
                this,
                R.drawable.btn_home_banca_fingerprint
            ))
            ibPin.contentDescription = getString(R.string.accessibility_acceso_huella)
        } else {
            ibPin.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_home_banca))
            ibPin.contentDescription = getString(R.string.accessibility_acceso_pin)
        }
    }

    /**
     * Builds a new adapter from the current fingerprint flag and the token and map availability.
     * Page count and order therefore follow those three values at call time.
     */
    private fun setViewPager() {
        val isActiveFingerprint: Boolean? = mViewModel.fingerprintActivated.value
        val hasToken: Boolean = loginProvider.hasToken()
        val hasMap: Boolean = loginProvider.hasOfficeMap()
        mPagerAdapter = LoginActivityPagerAdapter(supportFragmentManager, isActiveFingerprint, this, hasToken, hasMap)
        vpChoose.adapter = mPagerAdapter
        // Avoid registering this listener more than once when the pager is rebuilt
        vpChoose.removeOnPageChangeListener(this)
        vpChoose.addOnPageChangeListener(this)
    }

    private fun setupButtons() {
        // The button visibility uses the same provider checks as the adapter in setViewPager, so
        // buttons and pages agree.
        ibToken.visibility = if (loginProvider.hasToken()) View.VISIBLE else View.GONE
        ibMap.visibility = if (loginProvider.hasOfficeMap()) View.VISIBLE else View.GONE
    }

    private fun setupLogo() {
        val icon = loginProvider.loginType.getLogo()
        ivLogo.setImageDrawable(getDrawable(icon))
    }

    private fun setupObservers() {
        // Each observer below acts only when getContentIfNotHandled returns content.
        mViewModel.loginComplete.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { contract ->
                loginSuccessful(contract)
            }
        })

        mViewModel.liteLoginComplete.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { forcePinChange ->
                liteLoginSuccessful(forcePinChange is IdentificationParticular && forcePinChange.forcePinChange)
            }
        })

        mViewModel.loginApp2AppComplete.observe(
            this,
            Observer { contentWrapper ->
                if (contentWrapper != null) {
                    contentWrapper.getContentIfNotHandled()?.let {
                        App2AppActivityAction(this, it.data).execute()
                    }
                }
            }
        )

        mViewModel.loginApp2AppError.observe(
            this,
            Observer { contentWrapper ->
                if (contentWrapper != null) {
                    contentWrapper.getContentIfNotHandled()?.let {
                        ActivityUtils.startActivityBrowser(this, it)
                    }
                }
            }
        )

        mViewModel.pinRecoveryEvent.observe(
            this,
            Observer { consumable ->
                consumable?.getContentIfNotHandled()?.let {
                    // The URL-based recovery screen is preferred when the provider supports it; a
                    // null intent starts nothing.
                    if (loginProvider.hasPinRecoveryFromURL()) {
                        loginProvider.pinRecoveryFromURL(this)?.also { startActivity(it) }
                    } else {
                        loginProvider.pinRecoveryActivity(this)?.also { startActivity(it) }
                    }
                }
            }
        )

        mViewModel.goToProvision.observe(
            this,
            Observer { consumable ->
                consumable.getContentIfNotHandled()?.let {
                    loginProvider.provisionActivityIntent(this)?.also { startActivity(it) }
                }
            }
        )

        mViewModel.fingerprintDialogEvent.observe(this, Observer { consumable ->
            consumable?.getContentIfNotHandled()?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showFingerprintDialogWithMigrationSupport()
                }
            }
        })

        // Unlike the loginSuccessful paths, this one finishes the login activity after starting
        // the overview.
        mViewModel.navigateToOverviewEvent.observe(this, Observer { consumable ->
            consumable?.getContentIfNotHandled()?.let {
                val intentActivity =
                    loginProvider.overviewActivityIntent(
                        context = this,
                        deepLink = it.deepLink,
                        parcelable = null,
                        urlAd = it.urlAd
                    )
                startActivity(intentActivity)
                finish()
            }
        })

        mViewModel.isLoading.observe(this, Observer { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        })
    }

    private fun setupViews() {
        setupLogo()
        setPinFingerprintButton()
        setupButtons()
    }

    /**
     * Every caller checks SDK_INT against M before calling, as this annotation requires.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun showFingerprintDialogWithMigrationSupport() {
        // The migration path needs the register crypto object so processSavePin can store the PIN.
        // The normal path needs the recover object so its cipher can decrypt the stored PIN.
        val listener = if (fingerPrintMigration) listenerFingerprintMigration else listenerFingerprint
        val cryptoObject = if (fingerPrintMigration)
            FingerprintUtils.getCryptoObjectToRegisterPin()
        else FingerprintUtils.getCryptoObjectToRecoverPin()

        FingerprintDialog
            .Builder()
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
     * Expands the layout: the logo moves to the top margin, the greeting and tooltip hide, and the
     * pager shows. The optional action runs when the ChangeBounds part of the transition ends.
     */
    private fun startAnimation(actionOnEndAnimation: (() -> Unit)? = null) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(clStartActivity)

        constraintSet.connect(
            R.id.ivLogo,
            ConstraintSet.TOP,
            R.id.clStartActivity,
            ConstraintSet.TOP,
            resources.getDimensionPixelSize(R.dimen.margin_login_header)
        )
        constraintSet.clear(R.id.ivLogo, ConstraintSet.BOTTOM)
        constraintSet.setVisibility(R.id.tvTooltip, View.GONE)
        constraintSet.setVisibility(R.id.tvHello, View.GONE)
        constraintSet.setVisibility(R.id.vpChoose, View.VISIBLE)

        val changeBounds = ChangeBounds()
        val fade = Fade()
        changeBounds.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                actionOnEndAnimation?.invoke()
            }

            override fun onTransitionResume(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionStart(transition: Transition) {}
        })

        val transitionSet = TransitionSet()
        transitionSet
            .addTransition(changeBounds)
            .addTransition(fade)

        // go records the current layout as the start state, so the constraints applied on the next
        // line are what the transition animates.
        TransitionManager.go(Scene(clStartActivity), transitionSet)
        constraintSet.applyTo(clStartActivity)

        ivBackground.visibility = View.GONE
        // Marks the expanded state, so the next back press collapses the layout instead of
        // leaving.
        this.animationState = LoginAnimationState.END
    }

    override fun checkSession() {
        // Does nothing
    }

    /**
     * Dispatches by the tapped view's id to the PIN, token or map click handler.
     */
    fun selectTab(v: View) {
        when (v.id) {
            R.id.ibPin -> onPinClicked(v)
            R.id.ibToken -> onTokenClicked(v)
            R.id.ibMap -> onMapClicked(v)
            else -> {
                // Does nothing
            }
        }
    }

    /**
     * Resets the view model's login state, then opens the error screen with the view model's copy
     * of the deep link.
     */
    internal fun errorLogin(incorrectPin: Boolean = false, showHelp: Boolean = false) {
        mViewModel.onErrorLogin()
        loginProvider.loginErrorActivity(this, incorrectPin = incorrectPin, showHelp = showHelp, deepLink = mViewModel.deepLink)
            .also { startActivity(it) }
    }

    // OfficesFragmentListener
    override fun isWaitingForMap(): Boolean {
        // Reports the map as pending when a two-page adapter sits on page 1, or when any adapter
        // sits on page 2. For example, count 2 and item 1 gives true, and count 3 and item 1 gives
        // false.
        return (vpChoose.adapter?.count == 2 && vpChoose.currentItem == 1) || vpChoose.currentItem == 2
    }

    override fun onBackPressed() {
        // The first back press collapses the expanded layout; only a back press from START leaves.
        if (this.animationState == LoginAnimationState.END) {
            restoreAnimation()
        } else {
            super.onBackPressed()
        }
    }

    override fun onMapOpen() {
        // Rebuilds the pager 500 ms later on the main thread's looper, so the adapter is replaced
        // after the map reports it is open.
        Handler().postDelayed({
            setViewPager()
        }, 500)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always returns it to the collapsed state, so it reopens on the start
        // layout.
        restoreAnimation()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Not implemented
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Not implemented
    }

    /**
     * Page indices match the click handlers: 0 is PIN, 1 is token and 2 is map.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> onLoginSelected()
            1 -> onTokenSelected()
            2 -> onMapSelected()
            else -> {
                // Does nothing
            }
        }
    }
}
