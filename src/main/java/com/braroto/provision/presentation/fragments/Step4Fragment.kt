package com.braroto.provision.presentation.fragments

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionStep4Binding
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseKoinFragment
import com.elroro.coreui.base.Event
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.extensions.focus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * OTP step of provisioning. The view model is shared with the activity, so code checks and results
 * are seen by the other steps.
 */
class Step4Fragment : BaseKoinFragment<ProvisionViewModel>() {
    override val mViewModel: ProvisionViewModel by sharedViewModel()
    override var TAG: String? = "ProvisionOTP"
    lateinit var binding: FragmentProvisionStep4Binding
    private val pinCodeSize = 6
    /**
     * Set in beforeTextChanged and read in onTextChanged, which runs next for the same edit.
     */
    private var delete: Boolean = false // to detect if we erase or not and when we do it set to true.
    var pinMask: String? = null // to format it like PIN

    /**
     * Returns true if SMS Code is large enough; false otherwise.
     */
    private fun isSmsCodeOk(): Boolean = binding.etSmsCode.text.toString().length >= pinCodeSize

    /**
     * Sets views for correct pin case.
     */
    private fun showCorrectPin() {
        view?.let {
            binding.etSmsCode.background = context?.getDrawable(R.drawable.box_view)
            binding.provisionLoadingCheckProgressBar.visibility = View.GONE
            binding.etSmsCode.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_check, 0)
            binding.provisionCorrectPinTextView.visibility = View.VISIBLE
            binding.tvSmsHelp.visibility = View.GONE
        }

        // Report the successful PIN after a short delay.
        Handler().postDelayed({
            mViewModel.pinSuccessful()
        }, 1000)
    }

    /**
     * Sets views for error case.
     */
    private fun showError() {
        view?.let {
            // The text color in the OTP field will be red.
            binding.etSmsCode.setTextColor(ColorUtils.getBrarotoRed(it.context)) // Set the edit text's text red.
            binding.etSmsCode.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_close, 0)
            binding.etSmsCode.background = context?.getDrawable(R.drawable.box_error_view) // Set the error background.
            binding.provisionLoadingCheckProgressBar.visibility = View.GONE // Hide loading check progress bar if it is shown.
        }
    }

    override fun errorHandling(error: BaseError) { showError() }
    override fun errorHandling(errorAction: ModelAction.Acciones) { showError() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_provision_step4, container,
            false
        )
        binding.viewModel = mViewModel

        // A true result shows the check state; false shows the same error state as errorHandling.
        mViewModel.resultCheckCodeSMS.observe(viewLifecycleOwner, Observer<Event<Boolean>> {
            if (it.peekContent()) showCorrectPin()
            else showError()
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, not only on first display.
        mViewModel.clearOTPCode()
    }

    /**
     * Prepare EditText in order to write numbers and focus and mask it and fix errors of mask.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's own text watcher goes first, so the check below reads the code just typed.
        binding.executePendingBindings()
        binding.apply {
            // Seeds the mask from the current text so it starts in step with the field.
            pinMask = etSmsCode.text.toString()
            etSmsCode.focus()
            etSmsCode.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?,
                                                       start: Int,
                                                       count: Int,
                                                       after: Int ) {
                            // True when the edit leaves fewer characters than it replaced.
                            // Backspace gives count 1, after 0, so true; pasting two characters
                            // over one gives after 2, so false.
                            delete = after < count
                        }

                        override fun afterTextChanged(s: Editable?) { }

                        override fun onTextChanged(c: CharSequence, start: Int, before: Int, count: Int) {
                            activity?.let {
                                // Typing again replaces the red error color set by showError.
                                etSmsCode.setTextColor(ColorUtils.getBrarotoBlue(it)) // Set the edit text in navy color.

                                // Keep the mask in step with the typed text.
                                val mask = StringBuilder(pinMask ?: "")
                                // Only the character at start is removed or copied per edit. The
                                // bounds checks keep deleteCharAt, insert and c[start] inside the
                                // string; typing '7' at start 2 inserts c[2].
                                if (delete) {
                                    if (start < mask.length) mask.deleteCharAt(start)
                                } else if (start <= mask.length && start < c.length) {
                                    mask.insert(start, c[start])
                                }
                                pinMask = mask.toString()

                                // Runs on every edit, so each change that leaves six or more
                                // digits sends another check.
                                updateContinueButton(c)  // Check if we are ready to verify the code.
                            }
                        }
                    }
            )
        }
    }

    /**
     * Sends a request to verify the SMS code once it is long enough and numeric.
     *
     * @param code Is the string from the edit text.
     */
    fun updateContinueButton(code: CharSequence) {
        activity?.let {
            // Both tests are needed: "12345a" is long enough but not all digits, so no check is
            // sent.
            if (isSmsCodeOk()) { // a SMS code has entered
                if (code.all { it.isDigit() }) { // if the entered string contains only digits.
                    binding.provisionLoadingCheckProgressBar.visibility = View.VISIBLE
                    mViewModel.provisionCheck()
                }
            }
        }
    }
}
