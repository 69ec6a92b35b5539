/*
 * Shows a non-cancelable dialog offering fingerprint setup and reports the user's choice to its
 * host. onAttach requires the host context to implement FingerprintSetupDialogListener and throws
 * otherwise. onCreateView binds the layout to the view model, and onActivityCreated then observes
 * its selectedOption events. Each of the three option strings dismisses the dialog, and two of
 * them first call the listener.
 */
package com.braroto.features.overview.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentFingerprintDialogBinding
import com.braroto.features.overview.viewmodels.FingerprintSetupDialogViewModel
import com.elroro.coreui.base.BaseDialogFragment

class FingerprintSetupDialogFragment : BaseDialogFragment<FingerprintSetupDialogViewModel>() {
    //listener
    var listener: FingerprintSetupDialogListener? = null

    interface FingerprintSetupDialogListener {
        fun startFingerprintConfig()
        fun setNeverShowDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back press and outside touches cannot close the dialog, so it closes only through one of
        // the three options.
        setCancelable(false)
        prepareOptions()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is the host context itself, so any host that is not a
        // FingerprintSetupDialogListener fails here at attach time.
        if (context is FingerprintSetupDialogListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement FingerprintSetupDialogListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentDialogFingerprintBinding: FragmentFingerprintDialogBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fingerprint_dialog, container, false)
        mViewModel = ViewModelProviders.of(this).get(FingerprintSetupDialogViewModel::class.java)
        fragmentDialogFingerprintBinding.fingerprintSetupDialogViewModel = mViewModel
        fragmentDialogFingerprintBinding.lifecycleOwner = this
        return fragmentDialogFingerprintBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing it makes the null-safe calls in prepareOptions skip the host once the fragment
        // is detached.
        listener = null
    }

    private fun prepareOptions() {
        // ViewModelProviders.of(this) returns the instance already scoped to this fragment, so
        // this is the same view model bound in onCreateView.
        mViewModel = ViewModelProviders.of(this).get(FingerprintSetupDialogViewModel::class.java)
        (mViewModel as FingerprintSetupDialogViewModel).selectedOption.observe(this, Observer { optionSelectedEvent ->
            val option = optionSelectedEvent?.getContentIfNotHandled()
            // Any other value, including null, matches no branch and leaves the dialog open.
            when (option) {
                "run_setup" -> {
                    // The listener is called before dismiss, while the fragment is still attached
                    // and the listener is not yet cleared.
                    listener?.startFingerprintConfig()
                    dismiss()
                }
                "never_show" -> {
                    listener?.setNeverShowDialog()
                    dismiss()
                }
                "maybe_later" -> dismiss()
            }
        })
    }
}
