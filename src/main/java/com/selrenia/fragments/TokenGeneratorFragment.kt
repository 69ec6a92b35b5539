package com.selrenia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.widgets.pincontainer.PinCompleteListener
import com.elroro.coreui.widgets.pincontainer.PinContainer
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard
import com.elroro.coreutils.extensions.pinJoiner
import com.elroro.utils.DeviceUtils
import com.selrenia.R
import com.selrenia.analytics.AnalyticsToken
import com.selrenia.models.TokenVO

/**
 * Turns a complete PIN into a token, shows it and lets the user copy it.
 */
class TokenGeneratorFragment : BaseFragment() {

    /**
     * Raw token as generated; tokenString is only its display form.
     */
    var tokenStringWithZeros: String? = null
    var tokenString: String? = null

    private fun reset() {
        registerEvent(AnalyticsToken.ACC_TOKEN_RESET)

        requireView().findViewById<PinContainer>(R.id.pcToken).resetPin()

        requireView().findViewById<RelativeLayout>(R.id.llTokenGenerated).visibility =
            View.GONE

        requireView().findViewById<LinearLayout>(R.id.llTokenGenerator).visibility =
            View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_token_generator, container, false)
    }

    /**
     * Every return to the screen clears the PIN, hides any shown token and logs a reset event.
     */
    override fun onResume() {
        super.onResume()
        reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure pin
        val pinKeyboard = requireView().findViewById<PinKeyboard>(R.id.pkToken)
        val pinContainer = requireView().findViewById<PinContainer>(R.id.pcToken)
        pinKeyboard.setOnKeyPressedListener(pinContainer)
        pinContainer.setPinCompleteListener(object : PinCompleteListener {
            override fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
                // Incomplete PINs are ignored.
                if (isComplete) {
                    // build the token from the entered pin
                    val counter = incomingPin.pinJoiner()
                    // Throws if no NLICENCIA form value is stored.
                    val nLicencia = preferences.getForm("NLICENCIA")!!
                    val tokenVO = TokenVO.getNewInstance(preferences,counter, nLicencia)
                    // verify that a token is set
                    if (tokenVO.hasToken()) {
                        registerEvent(AnalyticsToken.ACC_TOKEN_GENERATED)
                        tokenStringWithZeros = tokenVO.authHash(TokenVO.AUTH_TIMES)
                        // replace zero with Ø
                        tokenString = tokenStringWithZeros?.replace("0", "Ø")
                        // view is updated
                        requireView().findViewById<LinearLayout>(R.id.llTokenGenerator)
                            .visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.llTokenGenerated)
                            .visibility = View.VISIBLE
                        // Only the display text uses Ø; the copied value keeps real zeros.
                        requireView().findViewById<TextView>(R.id.tvTokenResult).text = tokenString
                    } else {
                        // With no token set, a dialog is shown, and OK clears the PIN so the user
                        // can try again.
                        registerEvent(AnalyticsToken.ACC_TOKEN_NOT_SET)
                        AlertDialog.Builder(view.context, R.style.Braroto_Dialogs)
                            .setTitle(R.string.token_nosync_title)
                            .setMessage(R.string.token_nosync_text)
                            .setPositiveButton(R.string.action_ok) { _, _ ->
                                requireView().findViewById<PinContainer>(R.id.pcToken).resetPin()
                            }
                            .show()
                    }
                }
            }
        })

        // restore view
        requireView().findViewById<ImageView>(R.id.ivTokenReset).setOnClickListener {
            reset()
        }

        // configure button copy
        requireView().findViewById<Button>(R.id.btnTokenCopy).setOnClickListener {
            // Null until a token has been generated, so copying does nothing before then.
            if (tokenStringWithZeros != null) {
                registerEvent(AnalyticsToken.ACC_TOKEN_COPIED)
                // Copies the raw token, not the Ø display string.
                DeviceUtils.copyToClipboard(view.context, tokenStringWithZeros!!)
            }
        }
    }
}
