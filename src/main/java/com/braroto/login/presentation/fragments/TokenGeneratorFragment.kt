/*
 * Turns a complete PIN typed on the on-screen keyboard into a displayable token and lets the user
 * copy it. The PinKeyboard feeds digits into the PinContainer, whose completion listener builds a
 * TokenVO from the PIN and the stored "NLICENCIA" form. It then either swaps to the result panel
 * or shows a not-synced dialog. The two panels are toggled by visibility: reset() returns to the
 * entry panel on every resume and on the reset icon. The copy button uses the token kept from the
 * last generation.
 */
package com.braroto.login.presentation.fragments

import android.content.DialogInterface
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

import com.braroto.login.R
import com.selrenia.models.TokenVO
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.widgets.pincontainer.PinCompleteListener
import com.elroro.coreui.widgets.pincontainer.PinContainer
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard
import com.elroro.coreutils.extensions.pinJoiner
import com.elroro.utils.DeviceUtils

class TokenGeneratorFragment : BaseFragment() {

    /**
     * Display text for the result panel; the clipboard gets tokenStringWithZeros instead, so both
     * must be set together.
     */
    var tokenString: String? = null
    var tokenStringWithZeros: String? = null

    /**
     * Clears the typed digits and hides the result panel. Because onResume calls this, coming back
     * to the fragment never leaves an earlier token on screen.
     */
    private fun reset() {
        registerEvent("AccTokenReinicio")
        requireView().findViewById<PinContainer>(R.id.pcToken).resetPin()
        requireView().findViewById<RelativeLayout>(R.id.llTokenGenerated).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llTokenGenerator).visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_token_generator, container, false)
    }

    override fun onResume() {
        super.onResume()
        reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container is registered as the keyboard's key listener, so it holds the entered
        // digits and reports them through the listener set below.
        requireView().findViewById<PinKeyboard>(R.id.pkToken).setOnKeyPressedListener(requireView().findViewById<PinContainer>(R.id.pcToken))
        requireView().findViewById<PinContainer>(R.id.pcToken).setPinCompleteListener(object: PinCompleteListener {
            override fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
                // Callbacks for partial entry are ignored; only a full PIN goes on to token
                // generation.
                if (isComplete) {
                    val pin = incomingPin.pinJoiner()
                    // hasToken() on the built instance chooses between showing the hash and
                    // showing the not-synced dialog.
                    val tokenVO = TokenVO.getNewInstance(preferences, pin, preferences.getForm("NLICENCIA")!!)
                    if (tokenVO.hasToken()) {
                        registerEvent("AccTokenGenerado")
                        // Kept unaltered because this is the exact string the copy button puts on
                        // the clipboard.
                        tokenStringWithZeros = tokenVO.authHash(TokenVO.AUTH_TIMES)
                        // Zeros are shown as slashed zeros so they are not confused with the letter O
                        tokenString = tokenStringWithZeros?.replace("0", "Ø")
                        requireView().findViewById<LinearLayout>(R.id.llTokenGenerator).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.llTokenGenerated).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvTokenResult).text = tokenString
                    } else {
                        registerEvent("AccTokenSinSetear")
                        AlertDialog.Builder(view.context, R.style.Braroto_Dialogs)
                            .setTitle(R.string.token_nosync_title)
                            .setMessage(R.string.token_nosync_text)
                            .setPositiveButton(
                                R.string.action_ok,
                                object: DialogInterface.OnClickListener {
                                    override fun onClick(di: DialogInterface?, i: Int) {
                                        // Pressing OK only clears the digits; the entry panel is
                                        // still visible, so the user can type the PIN again.
                                        requireView().findViewById<PinContainer>(R.id.pcToken).resetPin()
                                    }
                                }
                            )
                            .show()
                    }
                }
            }
        })
        requireView().findViewById<ImageView>(R.id.ivTokenReset).setOnClickListener(object:
            View.OnClickListener {
            override fun onClick(v: View) { reset() }
        })
        requireView().findViewById<Button>(R.id.btnTokenCopy).setOnClickListener(object:
            View.OnClickListener {
            override fun onClick(v: View) {
                // Stays null until a token has been generated, so tapping copy before then does
                // nothing and logs no event.
                tokenStringWithZeros?.let {
                    registerEvent("AccTokenCopiado")
                    DeviceUtils.copyToClipboard(view.context, it)
                }
            }
        })
    }
}
