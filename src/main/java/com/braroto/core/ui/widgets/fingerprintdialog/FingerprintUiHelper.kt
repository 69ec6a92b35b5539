/*
 * Drives a fingerprint authentication session through FingerprintManager and shows its progress in
 * an icon and a status TextView. startListening begins a session with a fresh CancellationSignal
 * and stopListening cancels it. selfCancelled marks that cancellation so the error it produces is
 * ignored. The AuthenticationCallback overrides update the views and forward success or errors to
 * the owning Callback.
 */
package com.braroto.core.ui.widgets.fingerprintdialog

import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.braroto.R
import com.elroro.coreutils.ColorUtils

@RequiresApi(Build.VERSION_CODES.M)
class FingerprintUiHelper(
    private val fingerprintMgr: FingerprintManager,
    private val icon: ImageView,
    private val errorTextView: TextView,
    private val hintFail : String,
    private val callback: Callback
) : FingerprintManager.AuthenticationCallback() {


    companion object {
        /**
         * A zero delay still posts the success callback to the icon's message queue, so it runs
         * after the success icon and colour are applied.
         */
        const val SUCCESS_DELAY_MILLIS = 0L
    }

    /**
     * Comproba que o dispositivo teña lector de pegadas e pegadas rexistradas
     */
    private val isFingerprintAuthAvailable: Boolean
        get() = fingerprintMgr.isHardwareDetected && fingerprintMgr.hasEnrolledFingerprints()

    var cancellationSignal: CancellationSignal? = null
    /**
     * Set by stopListening so that the error reported for that cancellation is skipped in
     * onAuthenticationError.
     */
    var selfCancelled: Boolean = false

    private fun showError(error: CharSequence) {
        icon.setImageResource(R.drawable.ic_fingerprint_error)
        errorTextView.text = error
        errorTextView.setTextColor(ColorUtils.getBrarotoRed(errorTextView.context))
    }

    // ==================== AUTHENTICATION CALLBACKS =============================
    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        // A real error ends the session, and it is not restarted here.
        if (!selfCancelled) {
            stopListening()
            showError(errorTextView.resources.getString(R.string.fingerprint_auth_dialog_hint_error))
            callback.onError()
        }
    }

    override fun onAuthenticationFailed() {
        // A non-matching finger leaves the session running, so further attempts are still read.
        showError(hintFail)
        callback.onError()
    }

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        showError((helpString))
    }


    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
        // Drops a pending reset posted by reset(), so it cannot bring back the hint over the
        // success state.
        errorTextView.removeCallbacks(resetErrorTextRunnable)
        errorTextView.setTextColor(ColorUtils.getBrarotoGreen(errorTextView.context))
        icon.setImageResource(R.drawable.ic_fingerprint_success)
        icon.postDelayed({ callback.onAuthenticated() }, SUCCESS_DELAY_MILLIS)
    }
// ====================  END.AUTHENTICATION CALLBACKS ============================


    private val resetErrorTextRunnable = object : Runnable{
        override fun run() {
            icon.setImageResource(R.drawable.ic_fp_40px)
            errorTextView.setTextColor(errorTextView.resources.getColor(R.color.hint_color, null))
            errorTextView.text = errorTextView.resources.getString(R.string.fingerprint_auth_dialog_hint)
        }
    }

    fun reset() {
        startListening()
        errorTextView.post(resetErrorTextRunnable)
    }

    fun startListening() {
        // Without a sensor or enrolled fingers no session starts and no callback fires, so the
        // dialog waits for a button.
        if (!isFingerprintAuthAvailable) {
            return
        }

        cancellationSignal = CancellationSignal()
        selfCancelled = false

        // No crypto object, flags 0 and a null handler, so callbacks arrive on the main looper.
        fingerprintMgr.authenticate(null, cancellationSignal, 0, this, null)
        icon.setImageResource(R.drawable.ic_fp_40px)
    }

    fun stopListening() {
        cancellationSignal?.let {
            // selfCancelled must be set before cancel(), because cancelling leads to the error
            // callback.
            selfCancelled = true
            it.cancel()
        }
        cancellationSignal = null
    }

    interface Callback {
        fun onAuthenticated()
        fun onError()
    }

}
