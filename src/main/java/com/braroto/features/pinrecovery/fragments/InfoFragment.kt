/*
 * Shows the requirements screen that opens and restarts PIN recovery, bound through data binding
 * to the activity-scoped PinRecoveryViewModel. newInstance passes a flag that can hide the
 * continue button. Once the view exists, it hides the action bar, with its animation switched off
 * when possible. It also scrolls its content to the bottom when the ViewModel's
 * expandDropdownContact value becomes 0.
 */
package com.braroto.features.pinrecovery.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.databinding.FragmentPinRecoveryInfoBinding
import com.braroto.features.pinrecovery.HIDE_CONTINUE_BUTTON
import com.braroto.features.pinrecovery.viewmodels.PinRecoveryViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment

class InfoFragment : BaseViewModelFragment<PinRecoveryViewModel>() {

    companion object {
        const val TAG = "FRAGMENT_PIN_RECOVERY_INFO"
        /**
         * Stores the flag in arguments rather than a field, so it survives fragment recreation.
         */
        fun newInstance(hideContinueButton: Boolean = false): InfoFragment {
            val infoFragment = InfoFragment()
            infoFragment.arguments = Bundle().apply {
                putBoolean(HIDE_CONTINUE_BUTTON, hideContinueButton)
            }
            return infoFragment
        }
    }

    override var TAG: String? = "RecoverPINRequirements"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentPinRecoveryInfoBinding>(
            inflater,
            R.layout.fragment_pin_recovery_info, container, false
        )
        activity?.title = getString(R.string.title_activity_pin_recovery)

        // Scoping to the activity gives this screen the same ViewModel instance that the activity
        // and the step screens use.
        mViewModel = ViewModelProviders.of(activity!!).get(PinRecoveryViewModel::class.java)
        binding.apply {
            lifecycleOwner = this@InfoFragment
            viewModel = this@InfoFragment.mViewModel
            // This return exits onCreateView from inside apply, after the binding has its
            // lifecycle owner and ViewModel.
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looks up setShowHideAnimationEnabled by reflection on the action bar's class and calls
        // it with false; any failure is swallowed, and the bar is hidden either way.
        try {
            if (activity is BaseActivity) {
                val setShowHideAnimationEnabled = (activity as BaseActivity)
                    .supportActionBar?.javaClass?.getDeclaredMethod(
                        "setShowHideAnimationEnabled",
                        Boolean::class.java
                    )
                if (setShowHideAnimationEnabled != null) {
                    setShowHideAnimationEnabled.invoke(
                        (activity as BaseActivity).supportActionBar,
                        false
                    )
                }
            }
        } catch (e: Exception) {
        }
        (activity as BaseActivity).supportActionBar?.hide()

        // The activity's navigation creates this fragment with the plain constructor, so arguments
        // are null there and the button keeps its layout visibility. Only newInstance(true) hides
        // it.
        arguments?.apply {
            requireView().findViewById<View>(R.id.btnContinue)?.visibility =
                if (this.getBoolean(HIDE_CONTINUE_BUTTON, false)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed,
        // even though the fragment object may live on.
        mViewModel.expandDropdownContact.observe(viewLifecycleOwner, Observer { num ->
            if (num == 0) {
                // The scroll to the bottom runs 100 ms after the value reaches 0, looking the
                // scroll view up again at that moment.
                requireView().findViewById<NestedScrollView>(R.id.containerPinRecoveryInfo)
                    ?.postDelayed({
                        requireView().findViewById<NestedScrollView>(R.id.containerPinRecoveryInfo)
                            ?.fullScroll(View.FOCUS_DOWN)
                    }, 100)
            }
        })
    }
}
