/*
 * Shows the card number and PIN entry step of provisioning, bound to the activity-scoped
 * ProvisionViewModel. Focus and text listeners on both fields call updateContinueButton, which
 * enables Continue from isCardOk and isPinOk; the accepted PIN lengths partly come from
 * ProvisionProvider. Continue calls provisionInit, and a true, unhandled resultInitError event
 * switches the screen to its error state through showError. A help link is wired only when the
 * provider offers an intent for it.
 */
package com.braroto.provision.presentation.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.braroto.provision.R
import com.braroto.provision.databinding.FragmentProvisionStep3Binding
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.braroto.provision.provider.ProvisionProvider
import com.braroto.provision.utils.CustomTextWatcher
import com.elroro.coreui.base.BaseKoinFragment
import com.elroro.coreui.base.Event
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.extensions.focus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment view that contains card + pin introduction
 *
 */
class Step3Fragment : BaseKoinFragment<ProvisionViewModel>() {

    override var TAG: String? = "ProvisionUserAndPin"

    override val mViewModel: ProvisionViewModel by sharedViewModel()

    /**
     * Supplies the optional help intent and the optional default PIN length used in validation.
     */
    private val provisionProvider by inject<ProvisionProvider>()

    /**
     * Assigned in onCreateView; the listeners and showError read it, so they must not run before
     * the view exists.
     */
    lateinit var binding: FragmentProvisionStep3Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_provision_step3, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.provisionCardNumberEdiText.focus()
        setupContinueButton(view)

        // The event is consumed, so an error already shown is not shown again when the view is
        // recreated.
        mViewModel.resultInitError.observe(viewLifecycleOwner, Observer<Event<Boolean>> { event ->
            if (event.getContentIfNotHandled() == true) {
                showError()
            }
        })
    }

    /**
     * set the focus when error occurs in talkback
     */
    private fun setTalkbackFocus() {

        // Only when accessibility is enabled does it send a focused event naming this fragment's
        // class and the app package.
        val accessibilityManager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {

            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_VIEW_FOCUSED
            event.className = Step3Fragment::class.java.name
            event.packageName = context?.packageName
            event.text.add("some text")

            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    /**
     * Allow next step though continue button, checks card and pin correct syntax
     *
     * @param view root view of the fragment
     */
    private fun setupContinueButton(view: View) {
        // Continue starts disabled and is only enabled later by updateContinueButton.
        binding.btnContinue.isEnabled = false
        binding.btnContinue.invalidate()
        // The enable rule depends on which field has focus, so focus changes re-evaluate it as
        // well as text edits.
        binding.provisionCardNumberEdiText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                updateContinueButton()
            }

        binding.provisionPinEditText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                updateContinueButton()
            }

        // Both watchers re-check the button on every keystroke in either field.
        binding.provisionCardNumberEdiText.addTextChangedListener(object : CustomTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateContinueButton()
            }
        })

        binding.provisionPinEditText.addTextChangedListener(object : CustomTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateContinueButton()
            }
        })

        // provisionInit's failure comes back through resultInitError, which onViewCreated
        // observes.
        binding.btnContinue.setOnClickListener {
            mViewModel.provisionInit()
        }
        // Without an intent the link's click listener is not set and its visibility is left as the
        // layout defines it.
        val intent = provisionProvider.getNeedHelpWithPinActivityIntent(view.context)
        if (intent != null) {
            binding.provisionCantAccessTextView.visibility = View.VISIBLE
            binding.provisionCantAccessTextView.setOnClickListener {
                startActivity(intent)
            }
        }
    }

    fun updateContinueButton(): Unit {

        // The check runs only while an activity is attached, so listener calls made after
        // detaching do nothing.
        activity?.let {

            // Both fields valid enables Continue. Otherwise the card field decides alone while it
            // is focused: with card "12" focused and PIN "1", the button is enabled; once focus
            // moves to the PIN field, it is disabled.
            if (isReadyToNext()) {
                binding.btnContinue.isEnabled = true
            } else {
                if (binding.provisionCardNumberEdiText.isFocused) {
                    binding.btnContinue.isEnabled = isCardOk()
                } else {
                    binding.btnContinue.isEnabled = false
                }
            }
        }
    }

    /**
     * check if card has minimum allow lenght
     *
     * @return true if it has
     */
    internal fun isCardOk(): Boolean {
        // Any non-empty card number passes; there is no upper bound or digit check.
        return binding.provisionCardNumberEdiText.text.toString().length >= 1
    }

    /**
     * check if pin is allowed lenght
     *
     * @return true if it is
     */
    private fun isPinOk(): Boolean {

        // When the provider gives a default length, that length and 4 are both accepted. For
        // example, with 6, "1234" and "123456" pass but "12345" fails.
        provisionProvider.getDefaultPinLength()?.let { lenght ->
            return ((binding.provisionPinEditText.text.toString().length == 4) ||
                (binding.provisionPinEditText.text.toString().length == lenght))


        }
        // With no provider default, exactly four characters are required.
        return binding.provisionPinEditText.text.toString().length == 4
    }

    /**
     * return if fragment is allowed to jump to next step
     *
     * @return true if it is
     */
    internal fun isReadyToNext(): Boolean {
        return (isCardOk() && isPinOk())
    }

    /**
     * display error if init error ocurred
     */
    private fun showError() {
        // The header is swapped for the error group, and the error title is announced as focused
        // for accessibility.
        binding.fragmentProvisionHeaderGroup.visibility = View.GONE
        binding.provisionErrorGroup.visibility = View.VISIBLE
        binding.provisionErrorTitleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        setTalkbackFocus()
        // Both field icons, hint styles and underline tints switch to the red error colour;
        // nothing here reverts them when input changes.
        binding.provisionIconCardNumberImageView.setColorFilter(ColorUtils.getBrarotoRed(requireContext()))
        binding.provisionCardPinImageView.setColorFilter(ColorUtils.getBrarotoRed(requireContext()))
        binding.provisionIconTextCardNumberTextInputLayout.setHintTextAppearance(R.style.Braroto_TilError)
        binding.provisionPinTextInputLayout.setHintTextAppearance(R.style.Braroto_TilError)

        ViewCompat.setBackgroundTintList(
            binding.provisionCardNumberEdiText,
            ColorStateList.valueOf(ColorUtils.getBrarotoRed(requireContext()))
        )

        ViewCompat.setBackgroundTintList(
            binding.provisionPinEditText,
            ColorStateList.valueOf(ColorUtils.getBrarotoRed(requireContext()))
        )

        binding.provisionIconTextCardNumberTextInputLayout.isErrorEnabled = true
        binding.provisionIconTextCardNumberTextInputLayout.error = ""

        binding.provisionPinTextInputLayout.isErrorEnabled = true
        binding.provisionPinTextInputLayout.error = ""
    }


}
