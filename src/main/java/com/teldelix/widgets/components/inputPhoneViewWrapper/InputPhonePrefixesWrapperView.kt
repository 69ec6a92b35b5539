/*
 * Wraps an InputPhoneView whose flag and prefix text follow the selected country prefix. Each edit
 * of the number is reported through onPhoneChanged with that prefix's value and a libphonenumber
 * validity check. On creation the view loads the prefix list and selects the one for "ES" as
 * default. Assigning defaultPrefix later changes the selection the same way.
 */
package com.teldelix.widgets.components.inputPhoneViewWrapper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.teldelix.widgets.components.inputPhoneViewWrapper.utils.CountryPrefixGeneratorUtils
import com.teldelix.widgets.components.inputs.InputPhoneView
import com.teldelix.widgetsdemo.R
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class InputPhonePrefixesWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    //region Listeners
    /**
     * On edit text changed
     * Returns a String with the text, the prefix of te phone number, and a boolean indicating it is valid or not
     */
    var onPhoneChanged: ((String, String, Boolean) -> Unit)? = null
    //endregion

    /**
     * Editable vars
     */
    private var selectedPrefix: CountryPrefixVO? = null
        set(value) {
            // Every assignment refreshes the flag and prefix text through updatePrefix, which
            // needs the inflated views.
            field = value
            updatePrefix()
        }
    var defaultPrefix: CountryPrefixVO? = null
        set(value) {
            field = value
            // A null default leaves the current selection as it is.
            value?.let { selectedPrefix = it }
        }

    /**
     * Constants
     */
    private val DEFAULT_COUNTRY_SSID_PREFIX = "ES"

    /**
     * Lazy loads
     */
    private val editText by lazy {
        // Lazy caches the first lookup, so the first read must follow the inflate call; in init
        // that read is the watcher registration.
        findViewById<EditText>(R.id.etPhoneNumber)
    }

    /**
     * GLOBAL VARS
     */
    var phonePrefixes: List<CountryPrefixVO>? = null

    //region Init

    // Inflate user phone view
    init {
        // Getting all the country prefixes
        phonePrefixes = CountryPrefixGeneratorUtils.getAllTheCountryPrefixes(context)

        inflate(context, R.layout.view_input_phone_prefixes_wrapper, this)

        // Must come after inflate, since its setter chain reaches updatePrefix and looks up the
        // inflated InputPhoneView.
        defaultPrefix =
            CountryPrefixGeneratorUtils.getCountryPrefixForSsid(context, DEFAULT_COUNTRY_SSID_PREFIX)

        //Edit text init actions
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // With no selected prefix or no prefix value, edits are not reported at all.
                selectedPrefix?.value?.let {
                    onPhoneChanged?.invoke(
                        p0.toString(),
                        it,
                        validatePhone(p0.toString())
                    )
                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) { /* do nothing */
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) { /* do nothing */
            }

        })
    }

    //endregion

    //region Listeners click

    /**
     * On clicks actions / buttons
     */
    fun initOnClickPrefix(fragmentManager: FragmentManager) {
        // The flag action returns phonePrefixes as read at tap time, so a list reassigned later is
        // seen.
        findViewById<InputPhoneView>(R.id.inputPhone)
            .countryFlagImageAction = { phonePrefixes }

    }

    fun clearText() {
        // The empty text goes through the watcher, so with a prefix selected onPhoneChanged gets
        // an empty number and false, since parsing an empty string throws.
        editText.setText("")
    }

    //endregion

    //region updates
    private fun updatePrefix() {
        selectedPrefix?.let {
            // Without an icon resource the previous flag stays, while the prefix text still
            // changes.
            it.iconResource?.let { drawable ->
                findViewById<InputPhoneView>(R.id.inputPhone).countryFlagImage = ContextCompat.getDrawable(context, drawable)
            }
            findViewById<InputPhoneView>(R.id.inputPhone).countryPrefixText = it.value
        }
    }

    private fun validatePhone(phone: String): Boolean {
        return try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // The selected prefix's id is the default region for numbers written without a leading
            // plus.
            val phoneNumber = phoneUtil.parse(phone, selectedPrefix?.id)
            phoneUtil.isValidNumberForRegion(phoneNumber, selectedPrefix?.id)
        } catch (e: NumberParseException) {
            e.printStackTrace()
            // Input that cannot be parsed, such as "abc", counts as invalid.
            false
        }
    }
    //endregion
}
