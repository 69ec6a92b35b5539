/*
 * Wraps an InputPhoneView with country-prefix and contact pickers and checks the typed text as a
 * mobile number using libphonenumber. Each text edit runs validatePhone, which parses against the
 * selected prefix, may switch selectedPrefix to the region found in the number, sets or clears the
 * error on tilPhoneNumber and reports through onPhoneChanged. Prefix and contact picks return from
 * activities launched through the host's activity-result registry into the selectedPrefix and
 * selectedContact setters, which refresh the flag or text and fire the callbacks installed by
 * initOnClickPrefix and initOnClickContact. The contact picker opens only when isPermissionGranted
 * is invoked with true.
 */
package com.teldelix.widgets.components.inputPhoneViewWrapper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.teldelix.widgets.components.activities.searchable.ContactListActivityContract
import com.teldelix.widgets.components.activities.searchable.CountryListActivityContract
import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import com.teldelix.widgets.components.activities.searchable.model.ContactWrapperVO
import com.teldelix.widgets.components.inputPhoneViewWrapper.utils.CountryPrefixGeneratorUtils
import com.teldelix.widgets.components.inputs.InputPhoneView
import com.teldelix.widgets.utils.ContactUtils
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * InputText based on [InputPhoneView]
 */
class InputPhoneWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Region code used to look up defaultPrefix at construction; validatePhone parses with
     * defaultPrefix's id when parsing with the selected prefix throws.
     */
    private val DEFAULT_COUNTRY_SSID_PREFIX = "ES"

    private var phoneUtil: PhoneNumberUtil

    var prefixPhoneList: List<CountryPrefixVO>? = null
    /**
     * Every assignment, including those made inside validatePhone, redraws the flag and calls
     * onSelectedPrefix.
     */
    private var selectedPrefix: CountryPrefixVO? = null
        set(value) {
            field = value
            updatePrefix()
        }

    private var selectedContact: ContactVO? = null
        set(value) {
            field = value
            updateContact()
        }

    /**
     * A non-null value is also copied into selectedPrefix, so the flag updates at once; null
     * leaves the current selection as it is.
     */
    var defaultPrefix: CountryPrefixVO? = null
        set(value) {
            field = value
            value?.run {
                selectedPrefix = this
            }
        }

    private var onSelectedPrefix: ((prefix: CountryPrefixVO) -> Unit)? = null
    private var onSelectedContact: ((contact: ContactVO) -> Unit)? = null
    var onPhoneChanged: ((phone: String, isValid: Boolean) -> Unit)? = null
    var onRequestPermission: () -> Unit = {}

    /**
     * Handler for a permission result: it opens the contact list only when the permission was
     * granted and otherwise does nothing.
     */
    val isPermissionGranted =
        { activity: FragmentActivity, isGranted: Boolean -> if (isGranted) showContactPhoneList(activity) }

    private fun showContactPhoneList(activity: FragmentActivity) {
        val contentResolver = context.contentResolver

        // The launcher is registered inside the callback so the picker gets the list just read,
        // together with the current contact so it can be marked.
        ContactUtils.getPhoneContactList(
            contentResolver = contentResolver
        ) { contactList ->
            val contactActivityLauncher =
                activity.activityResultRegistry.register(
                    "InputPhoneWrapperView.contactList",
                    ContactListActivityContract()
                ) {
                    // A null result, such as a cancelled pick, keeps the current contact.
                    it?.run { selectedContact = it }
                }
            contactActivityLauncher.launch(
                ContactWrapperVO(
                    data = contactList,
                    contactSelected = selectedContact
                )
            )
        }
    }

    private val inputPhoneView: InputPhoneView by lazy { findViewById(com.teldelix.widgetsdemo.R.id.inputPhoneView) }

    /**
     * Writing pushes the text into the inner view, which fires the text watcher and so validation;
     * text typed by the user is not copied back into this field.
     */
    var phoneNumber: String = ""
        set(value) {
            field = value
            inputPhoneView.phoneNumberText = value
        }

    init {
        // Must run before any use of inputPhoneView, since its lazy lookup searches this inflated
        // layout.
        inflate(context, com.teldelix.widgetsdemo.R.layout.view_input_phone_wrapper, this)
        phoneUtil = PhoneNumberUtil.getInstance()

        defaultPrefix =
            CountryPrefixGeneratorUtils.getCountryPrefixForSsid(context, DEFAULT_COUNTRY_SSID_PREFIX)

        inputPhoneView.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Every edit validates the whole text, and validation may change
                    // selectedPrefix before this callback sees the result.
                    onPhoneChanged?.invoke(s.toString(), validatePhone(s.toString()))
                }
            })
            // Enter reports the typed text as a contact with empty name fields, so the same
            // contact callback serves both picked and typed numbers.
            onEnterKeyPress = {
                onSelectedContact?.invoke(
                    ContactVO("", "", listOf(inputPhoneView.phoneNumberText), "", false)
                )
            }
            contactImageAction = {
                onRequestPermission.invoke()
            }
            if (inputPhoneView.phoneNumberText.isNotEmpty()) {
                validatePhone(inputPhoneView.phoneNumberText)
            }
        }
    }

    private fun showCountryPrefixList(
        prefixList: List<CountryPrefixVO>,
        activity: FragmentActivity
    ) {
        val countryActivityLauncher =
            activity.activityResultRegistry.register(
                "InputPhoneWrapperView.countryList",
                CountryListActivityContract()
            ) {
                // After a new country is chosen, the unchanged number is checked again against
                // that region and reported.
                it?.run {
                    selectedPrefix = it
                    val phone = inputPhoneView.phoneNumberText
                    onPhoneChanged?.invoke(phone, validatePhone(phone))
                }
            }
        countryActivityLauncher.launch(
            CountryPrefixWrapperVO(
                data = prefixList,
                selectedPrefixVO = selectedPrefix
            )
        )
    }

    private fun updateContact() {
        selectedContact?.run {
            // Only the contact's first number is shown; setting the text also runs the text
            // watcher.
            inputPhoneView.phoneNumberText = data[0]
            onSelectedContact?.invoke(this)
        }
    }

    private fun updatePrefix() {
        selectedPrefix?.run {
            // iconResource is used as a drawable id; without one the old flag stays, but
            // onSelectedPrefix still fires.
            iconResource?.run {
                inputPhoneView.countryFlagImage = (
                    ContextCompat.getDrawable(
                        context,
                        this
                    )
                )
            }
            onSelectedPrefix?.invoke(this)
        }
    }

    /**
     * Returns true only for a number libphonenumber accepts whose type is MOBILE or
     * FIXED_LINE_OR_MOBILE. For example, with ES selected, a number typed with a leading + and the
     * code 33 parses but fails the ES check, so the region is looked up from the calling code; if
     * that region is in the prefix list, selectedPrefix switches to it, otherwise the result is
     * false.
     */
    private fun validatePhone(phone: String): Boolean {
        val prefixList = prefixPhoneList ?: CountryPrefixGeneratorUtils.getAllThePrefixes(context)
        var isValid = false
        var phoneParsed: Phonenumber.PhoneNumber? = null

        try {
            //Verify intelligent phone number
            phoneParsed = phoneUtil.parse(phone, selectedPrefix?.id)
            isValid = phoneUtil.isValidNumberForRegion(phoneParsed, selectedPrefix?.id)
            if (!isValid) {
                isValid = phoneUtil.isValidNumber(phoneParsed)
                // Maps the calling code back to a region, e.g. 33 to "FR", so it can be matched
                // against the prefix ids.
                val ID = phoneUtil.getRegionCodeForCountryCode(phoneParsed.countryCode)
                val prefix = prefixList.find { it.id == ID }
                prefix?.run {
                    // Triggers updatePrefix, so the flag follows the number's own country.
                    selectedPrefix = prefix
                } ?: run {
                    isValid = false
                }
            }
        } catch (e: NumberParseException) {
            // Fallback: retry with the default region and select the default prefix when it
            // appears in the list.
            try {
                //Verify the phone number for X region
                phoneParsed = phoneUtil.parse(phone, defaultPrefix?.id)
                isValid = phoneUtil.isValidNumberForRegion(phoneParsed, defaultPrefix?.id)
                prefixList.find { it.id == defaultPrefix?.id }
                    ?.run { selectedPrefix = this }
            } catch (e: NumberParseException) {
                isValid = false
            }
        }
        // validate phone is only a mobile type
        isValid =
            if (isValid) phoneUtil.getNumberType(phoneParsed) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE
                    || phoneUtil.getNumberType(phoneParsed) == PhoneNumberUtil.PhoneNumberType.MOBILE else false

        // The error text is shown on the layout for any rejected number and cleared for an
        // accepted one.
        findViewById<TextInputLayout>(com.teldelix.widgetsdemo.R.id.tilPhoneNumber).run {
            error = if (isValid) null else resources.getString(com.teldelix.widgetsdemo.R.string.input_phone_error)
        }
        return isValid
    }

    /**
     * Init a contact onClick set a new click listener.
     */
    fun initOnClickContact(
        onContactSelected: ((contact: ContactVO) -> Unit)?
    ) {
        // Stores the callback that updateContact and the Enter key both use.
        this.onSelectedContact = onContactSelected
        inputPhoneView.apply {
            contactImageAction = {
                onRequestPermission.invoke()
            }
        }
    }

    /**
     * Init a prefix flag onClick set a new click listener.
     */
    fun initOnClickPrefix(
        activity: FragmentActivity,
        onPrefixSelected: ((prefix: CountryPrefixVO) -> Unit)?
    ) {
        this.onSelectedPrefix = onPrefixSelected
        inputPhoneView.apply {
            // Opens the picker with prefixPhoneList when it is set, and with every generated
            // prefix otherwise.
            countryFlagImageAction = {
                prefixPhoneList?.run {
                    showCountryPrefixList(this, activity)
                } ?: run {
                    showCountryPrefixList(
                        CountryPrefixGeneratorUtils.getAllThePrefixes(context), activity
                    )
                }
            }
        }
    }
}
