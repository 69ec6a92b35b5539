/*
 * Shows the fingerprint login layout and reacts only to login errors published by the
 * LoginViewModel it shares with its host activity. Each error event is turned into a ValidationPin
 * result. When credentials are invalid, the stored fingerprint key is deleted and the host is
 * asked to clear the PIN. The outcome then goes to errorLogin on whichever of the two login
 * activities hosts the fragment.
 */
package com.braroto.login.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.braroto.login.R
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.card.LoginCardActivity
import com.braroto.login.presentation.model.ValidationPin
import com.braroto.login.presentation.viewmodels.common.LoginViewModel
import com.elroro.coreui.base.BaseFragment
import com.elroro.utils.FingerprintUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoginFingerprintFragment : BaseFragment() {

    override var TAG: String? = "Login"

    /**
     * sharedViewModel gives the activity-scoped instance, so errors raised by other screens of the
     * same activity reach this observer too.
     */
    private val mViewModel: LoginViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_fingerprint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here, once the view exists, so they are tied to
        // viewLifecycleOwner and stop with the view.
        setupObservers()
    }

    private fun setupObservers() {

        mViewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            // The event is acted on only when getContentIfNotHandled returns content whose error
            // is non-null.
            it.getContentIfNotHandled()?.error?.let { error->

            val pinValidationError = ValidationPin.extractError(error)
            val showHelp = pinValidationError.isUserCredentialsInvalidShowHelp
            var clearPin = false

            // Only invalid credentials remove the fingerprint key and set clearPin. Other errors
            // still reach the host, with clearPin false.
            if(pinValidationError.isUserCredentialsInvalid){
                clearPin = true
                FingerprintUtils.deleteKey()

            }
            // A host that is neither login activity gets no callback, so the error is dropped.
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
        })
    }

}
