/*
 * Base for app screens that applies shared setup at each lifecycle step. onCreate picks a
 * contrast-aware theme, locks portrait, sets the secure flag in release builds and takes the title
 * from the manifest label. onStart re-reads the intent, rebuilds the loading dialog and logs a
 * screen hit. onResume checks session expiry, registers this activity as the error listener, and
 * recreates it if the contrast setting changed. handlerError maps each ModelAction action to an
 * error dialog whose dismissal finishes the screen or navigates to login or timeout, and onDestroy
 * closes any open dialogs.
 */
package com.elroro.coreui.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.core.graphics.ColorUtils
import android.content.pm.PackageManager
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.core.providers.PreferenceProvider
import com.elroro.coreui.errorhandling.ErrorDialog
import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import com.elroro.coreui.errorhandling.ErrorListener
import com.elroro.coreui.widgets.loadingcontroller.LoadingController
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.coreui.widgets.progressdialog.ProgressDialog
import com.elroro.coreutils.CoreUtils
import com.teldelix.widgets.utils.AccessibilityUtils
import java.util.Hashtable

abstract class BaseActivity : AppCompatActivity(), ErrorListener {

    /**
     * Sent as the screen name in onStart; a null or empty value skips the screen hit.
     */
    open var TAG: String? = null

    val preferences: PreferenceProvider by lazy { CoreIntegrator.preferenceProvider }


    private var baseContextWrappingDelegate: AppCompatDelegate? = null
    var errorDialog: ErrorDialog? = null
    /**
     * Read by setAppTheme during onCreate, so a subclass must set this before creation for it to
     * affect the theme.
     */
    open var hasActionBar: Boolean = true
    /**
     * Holds the contrast setting seen at creation; onResume compares it with the current setting
     * to decide whether to recreate.
     */
    private var isContrast = false
    var loadingDialog: LoadingController? = null
    /**
     * A loadingType of 2 selects the translucent dialog style in createLoading; any other value
     * uses the dark AppCompat overlay.
     */
    var loadingParams: LoadingParams = LoadingParams(1)
    private var progressDialog: ProgressDialog? = null
    var showItHere: Boolean = false
    open var useWhiteThemes: Boolean = false

    open fun checkSession() {

        if (CoreIntegrator.sessionProvider.isSessionExpired()) errorTimeoutExitAction()
    }

    override fun onResume() {
        super.onResume()
        // An expired session clears the cached session, navigates to timeout and finishes, before
        // the error listener is registered.
        checkSession()
        ErrorHandlerProvider.INSTANCE?.setListener(this)
        // Recreating runs onCreate again, which applies the theme that matches the new contrast
        // setting.
        if (isContrast != AccessibilityUtils.checkIfContrast(this)) recreate()
    }

    override fun onDestroy() {
        // Open dialogs are closed before the activity goes away, so none stays attached to a
        // destroyed window.
        hideLoading()
        dismissProgressDialog()
        errorDialog?.let { if (it.isShowing) it.dismiss() }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // parseIntent runs on every start, not only on creation, so subclass overrides run each
        // time the screen becomes visible.
        parseIntent()
        createLoading()
        registerScreenHit(TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isContrast = AccessibilityUtils.checkIfContrast(this)
        setAppTheme(isContrast)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (CoreIntegrator.configProvider.isRelease()) {
            // FLAG_SECURE stops screenshots and screen recording of this window in release builds
            // only.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        resetTitle()
    }

    open fun parseIntent() {

    }

    fun registerEvent(event: String, params: Hashtable<String, String>? = null) {
        CoreIntegrator.analyticsProvider.registerEvent(event, params)
    }

    private fun registerScreenHit(screenName: String?) {
        if (!screenName.isNullOrEmpty()) {
            CoreIntegrator.analyticsProvider.registerScreenHit(screenName)
        }
    }

    /**
     * Wraps the default delegate once and caches it, so every later call returns the same wrapper.
     */
    override fun getDelegate(): AppCompatDelegate {
        if (baseContextWrappingDelegate == null) {
            baseContextWrappingDelegate = BaseContextWrappingDelegate(super.getDelegate())
        }
        return baseContextWrappingDelegate!!
    }

    private fun resetTitle() {
        try {
            val info = packageManager.getActivityInfo(
                componentName,
                PackageManager.GET_META_DATA
            )
            val labelRes = info.labelRes
            // A labelRes of 0 means the manifest gives no label resource, so the existing title is
            // kept.
            if (labelRes != 0) {
                setTitle(labelRes)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // The current title is kept
        }

    }

    fun addDismissHandler(dialog: ErrorDialog) {
        // Closes the dialog after 5000 ms if it is still showing. Handler() binds to the calling
        // thread's looper, so this must be called from a looper thread.
        Handler().postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }, 5000L)

    }

    fun showDialogError(popup: PopupModel? = null, onDismiss: () -> Unit = {}) {
        // Posting to the UI thread lets background callbacks call this. Each call replaces the
        // errorDialog reference with a new dialog.
        runOnUiThread {
            errorDialog = ErrorDialog(this, popup, onDismiss)
            errorDialog?.show()
        }
    }

    private fun createLoading() {
        // The old dialog's visibility is recorded before it is replaced, so a loading dialog shown
        // before a restart is shown again on the new instance.
        val wasShowing = loadingDialog?.isShowing == true
        hideLoading()
        loadingDialog = LoadingController(this, if (loadingParams.loadingType != 2) androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark else com.elroro.R.style.Braroto_Dialogs_Translucent, loadingParams).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(com.elroro.R.layout.fragment_dialog_loading)
            setCancelable(false)
        }
        if (wasShowing) showLoading()
    }

    fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    fun showLoading() {
        // When loadingDialog is null the comparison is false, so this does nothing until onStart
        // has created the dialog.
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    override fun handlerError(error: BaseError) {
        when (error.action) {
            ModelAction.Acciones.EXIT_ACTION -> {
                errorExitAction(error.popup)
            }
            ModelAction.Acciones.PREVIOUS_SCREEN_ACTION -> {
                errorPreviousScreenAction(error.popup)
            }
            ModelAction.Acciones.BASE_SCREEN_ACTION -> {
                errorBaseScreenAction(error.popup)
            }
            ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> {
                errorTimeoutExitAction()
            }
            // Business errors take the same path as a previous-screen error, so the screen
            // finishes after the popup is dismissed.
            ModelAction.Acciones.BUSINESS_ACTION -> {
                errorPreviousScreenAction(error.popup)

            }
            else -> {
                // Any other action, including null, falls back to the session-clearing login path
                // with no popup.
                errorNotHandled()
            }
        }
    }

    fun errorNotHandled(popup: PopupModel? = null) {

        // On dismissal the cached session is cleared and login opens with CLEAR_TASK and NEW_TASK,
        // which drops the whole back stack.
        showDialogError(popup, onDismiss = {
            CoreIntegrator.cacheProvider.clearCacheSession()
            CoreIntegrator.getNavigationProvider().login(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
        })
    }

    fun errorPreviousScreenAction(popup: PopupModel? = null) {

        showDialogError(popup, onDismiss = { finish() })
    }

    fun errorExitAction(popup: PopupModel? = null) {

        showDialogError(popup, onDismiss = {
            CoreIntegrator.cacheProvider.clearCacheSession()
            CoreIntegrator.getNavigationProvider().login(this)
            finish()
        })
    }

    fun errorBaseScreenAction(popup: PopupModel? = null) {
        showDialogError(popup, onDismiss = {
            if (CoreUtils.session().isLogged()) {
                finish()
            } else {
                CoreIntegrator.getNavigationProvider()
                        .login(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            finish()
        })
    }

    /**
     * Acts at once with no dialog: clears the cached session, opens the timeout screen and
     * finishes.
     */
    fun errorTimeoutExitAction() {
        CoreIntegrator.cacheProvider.clearCacheSession()
        CoreIntegrator.getNavigationProvider().timeOut(this)
        finish()
    }

    fun okHandling() {
        finish()
        CoreIntegrator.getNavigationProvider().ok(this)
    }

    fun hideKeyboard() {
        // Check if no view has focus:
        val view = currentFocus
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun setAppTheme(isContrast: Boolean) {
        // hasActionBar, useWhiteThemes and contrast together choose one of eight styles.
        if (isContrast) {
            if (hasActionBar)
                setTheme(if (useWhiteThemes) R.style.BrarotoWhiteContrast else R.style.BrarotoContrast)
            else
                setTheme(if (useWhiteThemes) R.style.BrarotoWhiteContrast_NoActionBar else R.style.BrarotoContrast_NoActionBar)
        } else {
            if (hasActionBar)
                setTheme(if (useWhiteThemes) R.style.BrarotoWhite else R.style.Braroto)
            else
                setTheme(if (useWhiteThemes) R.style.BrarotoWhite_NoActionBar else R.style.Braroto_NoActionBar)
        }
    }

    open fun statusBarColor(@ColorInt color: Int) {
        val window = window

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draw the status bar background
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Luminance runs from 0 to 1. White (1.0) gets dark icons and black (0.0) gets
                // light ones. Assigning systemUiVisibility replaces any other UI flags already
                // set.
                if (ColorUtils.calculateLuminance(color) >= 0.5) {
                    // Dark Icons if Color is 'bright' enough
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    // Light Icons if Color is 'dark' enough
                    window.decorView.systemUiVisibility = 0
                }
            }
            window?.statusBarColor = color
        }
    }

    fun showProgressDialog(title: String? = null, description: String? = null) {
        // The dialog cannot be cancelled by the user, and each call replaces the stored reference,
        // so dismissProgressDialog closes only the most recent one.
        progressDialog = ProgressDialog(this, title, description).apply {
            setCancelable(false)
        }
        progressDialog?.show()
    }

    fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }
}
