/*
 * Drives the PIN login screen from the activity-shared LoginViewModel. Keyboard presses flow into
 * the PIN container, and each entry is passed on to the view model through pinCompleted. Observers
 * apply view model state to the UI: they toggle the regain-access row, change the loading dialog
 * text, reset the PIN and handle login errors. The PIN is cleared, and checkIfCanLogIn is rerun,
 * on every resume and on each resetPin event. Error handling matches the fingerprint screen, and
 * it also stores a new PIN length carried by an invalid-credentials error.
 */
package com.braroto.login.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.login.R
import com.braroto.login.databinding.FragmentLoginPinBinding
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.card.LoginCardActivity
import com.braroto.login.presentation.model.ValidationPin
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseFragment
import com.elroro.coreui.widgets.pincontainer.PinCompleteListener
import com.elroro.coreui.widgets.pincontainer.PinContainer
import com.elroro.coreui.widgets.pinkeyboard.PinKeyboard
import com.elroro.utils.FingerprintUtils
import java.util.Hashtable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoginPinFragment : BaseFragment() {

    override var TAG: String? = "Login"

    private val mViewModel: LoginViewModel by sharedViewModel()


    /**
     * This runs after onCreateView, so requireView in the three setup calls finds the inflated
     * layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupObservers()

        preparePinContainer()

        linkPinControls()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val dataBinding: FragmentLoginPinBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_login_pin, container, false)
        // Binding the view model lets the layout expressions read its state directly. Setting a
        // lifecycle owner lets LiveData in those expressions update the views.
        dataBinding.viewModel = mViewModel
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Resetting on every resume means returning to this screen always starts with an empty PIN
        // and a fresh checkIfCanLogIn.
        resetPin()
    }

    /**
     * Called from onResume and from the resetPin event, so both paths clear the container and
     * recheck the login state the same way.
     */
    fun resetPin() {
        val vwPinContainer = requireView().findViewById<PinContainer>(R.id.pcLoginPinContainer)
        vwPinContainer.resetPin()

        mViewModel.checkIfCanLogIn()
    }

    private fun setupObservers() {
        mViewModel.showLoginRegainAccess.observe(viewLifecycleOwner, Observer { show ->
            val vwRegainAccess = requireView().findViewById<RelativeLayout>(R.id.rvLoginRegainAccess)
            // True shows the regain-access row. False uses GONE, so the row takes no space in the
            // layout.
            vwRegainAccess.visibility =
                if (show!!) View.VISIBLE else View.GONE
        })

        mViewModel.changeLoadingText.observe(viewLifecycleOwner, Observer {
            // The event content is used only as a signal; its value is ignored. A null or already
            // handled event returns early.
            it?.getContentIfNotHandled() ?: return@Observer

            // The host is cast to BaseActivity. If its loadingDialog is null, the text stays
            // unchanged.
            val mainActivity: BaseActivity = activity as BaseActivity
            mainActivity.loadingDialog?.changeText(R.string.loading_obtaining_data)
        })

        mViewModel.resetPin.observe(viewLifecycleOwner, Observer {
            it?.let {
                it.getContentIfNotHandled()?.let {
                    resetPin()
                }
            }

        })

        mViewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.error?.let { error->
                onLoginError(error)
            }
        })
    }

    private fun preparePinContainer() {
        val vwPinContainer = requireView().findViewById<PinContainer>(R.id.pcLoginPinContainer)
        vwPinContainer.setPinCompleteListener(object : PinCompleteListener {
            // Every call, partial or complete, is forwarded with its isComplete flag, and the view
            // model decides when to submit.
            override fun pinCompleted(incomingPin: List<Int>, isComplete: Boolean) {
                mViewModel.pinCompleted(incomingPin, isComplete)
            }
        })
    }

    private fun linkPinControls() {
        //when you press a number manually, the keyboard sends it to the PIN
        val vwPinKeyboard = requireView().findViewById<PinKeyboard>(R.id.pkLoginPinKeyboard)
        val vwPinContainer = requireView().findViewById<PinContainer>(R.id.pcLoginPinContainer)
        // The container acts as the keyboard's key listener, so digits go keyboard → container →
        // PinCompleteListener → view model.
        vwPinKeyboard.setOnKeyPressedListener(vwPinContainer)
    }

    /**
     * This follows the same decision as the fingerprint screen. It also persists the PIN length
     * when the error reports one.
     */
    private fun onLoginError(error: Hashtable<String, Any>) {
        val pinValidationError = ValidationPin.extractError(error)
        val showHelp = pinValidationError.isUserCredentialsInvalidShowHelp
        var clearPin = false

        if (pinValidationError.isUserCredentialsInvalid) {
            clearPin = true
            FingerprintUtils.deleteKey()

            //If the incorrect PIN implies a length change, we store it
            val newPinLength: String? = pinValidationError.invalidPinLength
            // The length is stored under the "PIN_LENGTH" form key only when the
            // invalid-credentials error carries one. Null leaves any stored value untouched.
            newPinLength?.let {
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("PIN_LENGTH", newPinLength)
            }
        }
        // Hosts other than the two login activities get no errorLogin call.
        when (activity) {
            is LoginActivity -> (activity as LoginActivity).errorLogin(
                clearPin,
                showHelp
            )
            is LoginCardActivity -> (activity as LoginCardActivity).errorLogin(
                clearPin,
                showHelp
            )
        }
    }
}
