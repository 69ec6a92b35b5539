package com.elroro.coreui.widgets.fingerprintdialog

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

/**
 * show() is private, so a dialog is only displayed through Builder.show(), which builds a new
 * instance each call.
 */
class FingerprintDialog(
    private val activity: AppCompatActivity?,
    private val fragment: Fragment?,
    private val title: String?,
    private val subtitle: String?,
    private val description: String?,
    private val negativeButton: String?,
    private val showPinOnNegative: Boolean,
    private val cryptoObject: BiometricPrompt.CryptoObject?,
    private val callback: FingerprintAuthListener?
) {

  /**
   * Interface used to communicate events from the fingerprint dialog to the host class.
   *
   *
   * * authenticated(): called when the user has successfully authenticated using biometrics
   *
   *
   * * showPin(): called when the user has chosen to enter a PIN instead of using their biometrics
   *
   *
   * * onPermanentLockout(): called when the user has enter an invalid biometric too many times
   *
   *
   * * onLockout(): called when the user has been locked out
   *
   *
   * * onCancel(): called when the user has cancelled the fingerprint dialog
   */
  interface FingerprintAuthListener {

    fun authenticated(result: BiometricPrompt.AuthenticationResult)

    fun showPin()

    fun onPermanentLockout()

    fun onLockout()

    fun onCancel()
  }

  /**
   * Create an AuthenticationCallback that communicates events from the FingerprintDialog to the
   * host view
   *
   * @return an AuthenticationCallback
   */
  private fun getAuthenticationCallback(): BiometricPrompt.AuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(
      errorCode: Int,
      errString: CharSequence
    ) {
      super.onAuthenticationError(errorCode, errString)
      // Lockout codes take precedence. The negative button leads to showPin() only when
      // showPinOnNegative is set. Otherwise it and every other error, such as user cancel, timeout
      // or missing hardware, are reported as onCancel().
      if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
        callback?.onLockout()
      } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
        callback?.onPermanentLockout()
      } else if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON && showPinOnNegative) {
        callback?.showPin()
      } else {
        callback?.onCancel()
      }
    }

    // The result is forwarded unchanged, including any authorized crypto object.
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
      super.onAuthenticationSucceeded(result)
      callback?.authenticated(result)
    }
  }

  /** Build and show the [FingerprintDialog] */
  private fun show() {
    val authCallback = getAuthenticationCallback()

    var context: Context? = null
    var prompt: BiometricPrompt? = null
    // An activity wins over a fragment if both are set. With neither, prompt stays null, nothing
    // is shown and no listener method is ever called.
    if (activity != null) {
      context = activity
      // Callbacks run on the main thread, so the listener may update UI directly.
      prompt = BiometricPrompt(activity, ArchTaskExecutor.getMainThreadExecutor(), authCallback)
    } else if (fragment != null) {
      // A fragment that isn't attached has no context, so the negative text fallback below ends at
      // the empty string.
      context = fragment.context
      prompt = BiometricPrompt(fragment, ArchTaskExecutor.getMainThreadExecutor(), authCallback)
    }

    // The negative button text is chosen in order: caller text, then the platform "Cancel" string,
    // then an empty string when no context is available.
    val dialogBuilder = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title ?: "")
        .setDescription(description ?: "")
        .setSubtitle(subtitle)
        .setNegativeButtonText(
            negativeButton
                ?: context?.resources?.getString(android.R.string.cancel)
                ?: ""
        )
        .build()
    prompt?.apply {
      // With a crypto object, authentication unlocks it for cipher use and it comes back in the
      // result. Without one, the user is only verified.
      if (cryptoObject != null) authenticate(dialogBuilder, cryptoObject)
      else authenticate(dialogBuilder)
    }
  }

  /**
   * A Builder class for [FingerprintDialog]
   */
  data class Builder(
    private var activity: AppCompatActivity? = null,
    private var fragment: Fragment? = null,
    private var title: String? = null,
    private var subtitle: String? = null,
    private var description: String? = null,
    private var negativeButton: String? = null,
    private var showPinOnNegative: Boolean = false,
    private var cryptoObject: BiometricPrompt.CryptoObject? = null,
    private var callback: FingerprintAuthListener? = null
  ) {

    /** The host activity */
    fun withActivity(activity: AppCompatActivity) =
      apply { this.activity = activity }

    /** The host fragment (Can be used instead of activity) */
    fun withFragment(fragment: Fragment) =
      apply { this.fragment = fragment }

    /** Set the dialog's title */
    fun withTitle(title: String) =
      apply { this.title = title }

    /** Set the dialog's subtitle */
    fun withSubtitle(subtitle: String) =
      apply {
        this.subtitle = subtitle
      }

    /** Set the dialog's description text */
    fun withDescription(description: String) =
      apply {
        this.description = description
      }

    /** Set the text for the negative button */
    fun withNegativeButton(negativeButton: String) =
      apply {
        this.negativeButton = negativeButton
      }

    /** Set if the dialog should show the PIN option when the negative button is clicked */
    fun withShowPinOnNegative(showPinOnNegative: Boolean) =
      apply {
        this.showPinOnNegative = showPinOnNegative
      }

    /**
     * Set the crypto object hat can be used for cipher operations in conjunction with the
     * fingerprintdialog.
     */
    fun withCryptoObject(cryptoObject: BiometricPrompt.CryptoObject?) =
      apply {
        // Passing null clears a previously set crypto object, so plain authentication is used.
        this.cryptoObject = cryptoObject
      }

    /** Set the [FingerprintAuthListener] to be notified of dialog events */
    fun withCallback(callback: FingerprintAuthListener) =
      apply {
        this.callback = callback
      }

    /**
     * Instantiate a new FingerprintDialog instance with the provided settings
     */
    fun show() = FingerprintDialog(
        activity,
        fragment,
        title,
        subtitle,
        description,
        negativeButton,
        showPinOnNegative,
        cryptoObject,
        callback
    ).show()
  }
}
