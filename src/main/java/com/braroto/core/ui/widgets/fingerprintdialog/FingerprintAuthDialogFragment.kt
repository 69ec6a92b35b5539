/*
 * Shows a non-cancelable fingerprint prompt dialog and reports its outcome to a
 * FingerprintAuthListener. newInstance stores the title, description, failure hint and PIN
 * permission in the arguments Bundle, and onCreate reads them back into fields. onViewCreated then
 * binds the texts, wires the cancel and PIN buttons and builds a FingerprintUiHelper over the icon
 * and status views. The helper listens only between onResume and onPause. It calls back
 * onAuthenticated, which dismisses the dialog, or onError, which can reveal the PIN button. The
 * listener must be set separately, since it is not part of the arguments.
 */
package com.braroto.core.ui.widgets.fingerprintdialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment

import com.braroto.R

@RequiresApi(Build.VERSION_CODES.M)
class FingerprintAuthDialogFragment : DialogFragment(), FingerprintUiHelper.Callback {

    private lateinit var fingerprintUiHelper: FingerprintUiHelper

    /**
     * These are public, but onCreate overwrites them from the arguments whenever arguments exist,
     * and a missing key becomes an empty string.
     */
    var title: String = ""
    var description: String = ""
    private var hintFail :String = ""

    /**
     * Stays true when the fragment has no arguments; otherwise it comes from ARG_CAN_USE_PIN,
     * where a missing key reads as false.
     */
    private var allowPinOnError = true

    var listener: FingerprintAuthListener? = null


    companion object {
        @JvmStatic
        fun newInstance(
            title: String,
            description: String,
            hintFail: String,
            canUsePin: Boolean
        ) =
            FingerprintAuthDialogFragment().apply {
                // The Bundle is kept by the fragment across recreation, unlike plain fields, so
                // onCreate restores the values from it.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_DESCRIPTION, description)
                    putString(ARG_HINT_FAIL, hintFail)
                    putBoolean(ARG_CAN_USE_PIN, canUsePin)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            allowPinOnError = args.getBoolean(ARG_CAN_USE_PIN)
            title = args.getString(ARG_TITLE) ?: ""
            description = args.getString(ARG_DESCRIPTION) ?: ""
            hintFail = args.getString(ARG_HINT_FAIL) ?: ""
        }
        // The style has to be set here, before onCreateDialog runs, so that it applies to the
        // dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The empty RelativeLayout only gives the Dialog a context and placeholder content;
        // DialogFragment then puts the view from onCreateView into this dialog.
        val dialogLayout = RelativeLayout(activity)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogLayout.layoutParams = params

        val dialog = Dialog(dialogLayout.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogLayout)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With cancelable false, back presses and outside touches do not dismiss the dialog, so
        // only the buttons or a successful read close it.
        isCancelable = false
        return inflater.inflate(R.layout.fingerprint_dialog_container, container, false)
    }

    /**
     * Aseguro de poñer cada campo co estado visible correcto
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvTitle: TextView = requireView().findViewById(R.id.tvFingerprintAuthDialogTitle)
        tvTitle.text = title

        val tvDescription: TextView = requireView().findViewById(R.id.tvFingerprintDescription)
        tvDescription.text = description

        val tvStatus: TextView = requireView().findViewById(R.id.tvFingerprintStatus)
        tvStatus.text = getString(R.string.fingerprint_auth_dialog_hint)

        // Cancel dismisses first and then notifies the listener, while the PIN button notifies
        // first and then dismisses.
        requireView().findViewById<Button>(R.id.btCancelButton).setOnClickListener {
            dismiss()
            listener?.onCancel()
        }

        requireView().findViewById<Button>(R.id.btUsePin).setOnClickListener {
            listener?.showPin()
            dismiss()
        }

        // Create a new FingerprintUiHelper and initialize the fields that don't change.
        val mgr = activity!!.getSystemService<FingerprintManager>(FingerprintManager::class.java)
        val ivIcon = requireView().findViewById<ImageView>(R.id.ivFingerprintIcon)
        // This uses the same view id as tvStatus, so the helper's error and success messages
        // replace the hint set above.
        val tvErrorStatus = requireView().findViewById<TextView>(R.id.tvFingerprintStatus)
        // This must happen before onResume, which uses the lateinit helper to start listening.
        fingerprintUiHelper = FingerprintUiHelper(mgr, ivIcon, tvErrorStatus, hintFail,  this)
    }

    // ================ FINGERPRINTUIHELPER CALLBACK ======================
    override fun onAuthenticated() {
        listener?.authenticated()
        dismiss()
    }

    override fun onError() {
        // Each error or failed read can reveal the PIN fallback when allowed; nothing here hides
        // it again.
        if (allowPinOnError) requireView().findViewById<Button>(R.id.btUsePin).visibility = View.VISIBLE
    }


    //================ ADD FINGERPRINT CALLBACK ======================
    fun setCallback(listener: FingerprintAuthListener) {
        // Equivalent to assigning listener directly.
        this.listener = listener
    }
    // ================================================================

    override fun onResume() {
        super.onResume()
        // Listening is tied to the resumed state, so the sensor session is cancelled whenever the
        // dialog pauses.
        fingerprintUiHelper.startListening()
    }

    override fun onPause() {
        super.onPause()
        fingerprintUiHelper.stopListening()
    }

    /**
     * authenticated follows a successful read, showPin follows the PIN button and onCancel follows
     * the cancel button.
     */
    interface FingerprintAuthListener {
        fun authenticated()
        fun showPin()
        fun onCancel()
    }
}
