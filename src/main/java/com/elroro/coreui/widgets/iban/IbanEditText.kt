/*
 * An account or IBAN input field that sends keystrokes through BankAccountFilter, validates the
 * text on every change and focus change, and reformats the text and switches the keyboard after
 * each edit. The validator type read from XML drives all of this, so the constructor resolves it
 * before it sets up the filter, listeners and input type. Validation sets isValid and tints the
 * field red on error, but an IBAN still shorter than its country length shows no error until focus
 * is lost. The data binding adapters at the end expose isValid as the two-way isValidIban
 * attribute.
 */
package com.elroro.coreui.widgets.iban

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.elroro.R
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText
import com.elroro.coreui.widgets.iban.IbanUtils.format
import com.elroro.coreui.widgets.iban.IbanUtils.formatAccount
import com.elroro.coreui.widgets.iban.IbanUtils.formatAccountAsIban
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

class IbanEditText : ClearableEditText {

    lateinit var validatorType: IbanType
    var isValid = false
    private val listNumericIbanAllowed = arrayListOf("ES", "PT")

    private val textInputType = (InputType.TYPE_CLASS_TEXT
            or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)

    private val numberInputType = InputType.TYPE_CLASS_NUMBER

    /**
     * validatorType must be set first, because addFilter and initInputTypeText read it and would
     * throw on the uninitialised lateinit.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        validatorType = initValidatorType(context, attrs)
        addFilter()
        setListeners()
        initInputTypeText()
    }

    private fun checkIfIbanCanBeValidated(text: String): Boolean =
            when {
                text.length > 1 -> {
                    val uncompiledIban = text.replace(" ".toRegex(), "")
                    val twoFirstIbanCases = text.substring(0, 2)

                    // For example, "ES91 2100" has 8 characters once spaces are removed, so it is
                    // validated only if getLengthForCountryCode returns 8 for "ES".
                    uncompiledIban.length == IbanCountryCodes.getLengthForCountryCode(twoFirstIbanCases)
                }
                else -> false
            }

    /**
     * Only validate IBAN with modulo if IBAN has the proper length
     * @param skipValidationCheck does not check if iban is valid due to length if true, even if it should
     */
    private fun handleIbanNumberValidation(ibanToValidate: String, skipValidationCheck: Boolean): Boolean {
        val isValid: Boolean
        // Kept apart from isValid so that an incomplete IBAN can report false while showing no
        // error.
        val isValidForError: Boolean
        if (skipValidationCheck) {
            isValid = IbanUtils.validateIban(ibanToValidate)
            isValidForError = isValid
        } else if (!checkIfIbanCanBeValidated(ibanToValidate)) {
            // Incomplete IBAN: not valid yet, but no error is shown
            isValid = false
            isValidForError = true
        } else {
            isValid = IbanUtils.validateIban(ibanToValidate)
            isValidForError = isValid
        }

        showError(!isValidForError)
        return isValid
    }

    /**
     * Put the correct input type depending of the validatorType
     */
    private fun initInputTypeText() {
        inputType = if (validatorType == IbanType.AccountNumber)
            numberInputType
        else
            textInputType
    }

    private fun initValidatorType(context: Context, attrs: AttributeSet): IbanType {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IbanEditText, 0, 0)
        // Returns -1 when the attribute is absent, which falls through to IbanType.All, as does
        // any unknown id.
        val validatorType = typedArray.getInteger(R.styleable.IbanEditText_validator_type, -1)

        return when (validatorType) {
            IbanType.AccountNumber.id -> IbanType.AccountNumber
            IbanType.IbanNumber.id -> IbanType.IbanNumber
            else -> IbanType.All
        }.also { typedArray.recycle() }
    }

    private fun setListeners() {
        // Clear the error on focus gain and validate the text on every focus change
        onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    showError(false)
                }

                setHintByValidatorType()

                // On focus lost, force a check of the text even if the
                // iban does not have the proper length
                validate(text.toString(), !hasFocus)
            }
        }

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every watcher's onTextChanged runs before any afterTextChanged, so isValid is
                // already updated when the binding listener below fires.
                isValid = validate(s.toString())
            }

            override fun afterTextChanged(editable: Editable?) {
                when {
                    editable.isNullOrEmpty() -> {
                        // Once the field is cleared, it goes back to the keyboard for its
                        // validator type, since a digit-first value may have switched it to
                        // numeric.
                        initInputTypeText()
                        showError(false)
                    }

                    else -> {
                        formatWithCareAfterTextChanged(editable.toString().uppercase())
                    }
                }
            }
        })
    }

    private fun showError(showError: Boolean) {
        if (showError) {
            error = context.getString(R.string.error_invalidIBAN)
            background.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN)
        } else {
            setError(null)
            background.clearColorFilter()
        }
    }

    private fun validate(text: String, skipIbanNumberValidationCheck: Boolean = false): Boolean =
            text.run {
                // Order matters here: for IbanType.All, text that starts with a letter is checked
                // as an IBAN, while text that starts with a digit is accepted with no further
                // checks.
                when {
                    isEmpty() -> false

                    validatorType == IbanType.IbanNumber -> handleIbanNumberValidation(this, skipIbanNumberValidationCheck)

                    validatorType == IbanType.AccountNumber -> IbanUtils.validateAccountAsIban(this)

                    !this.first().isDigit() -> handleIbanNumberValidation(this, skipIbanNumberValidationCheck)

                    else -> true
                }
            }

    fun addFilter() {
        val filter = BankAccountFilter(validatorType)
        filters = arrayOf<InputFilter>(filter)
    }

    fun formatWithCareAfterTextChanged(originalText: String) {
        val formatted = when (validatorType) {
            IbanType.IbanNumber -> formatAccount(originalText)

            IbanType.AccountNumber -> formatAccountAsIban(originalText)

            else -> format(originalText)
        }

        // setText fires the text watcher again, which calls back here; stopping once the formatted
        // text equals the current text ends that recursion.
        val isReadyToAvoidInfiniteLoop = formatted == text.toString()
        if (!isReadyToAvoidInfiniteLoop) {
            setText(formatted)
            // Moves the cursor to the end, because setText would otherwise reset it.
            setSelection(formatted.length)
        }

        val inputTypeToSet = when {
            validatorType == IbanType.AccountNumber -> numberInputType

            formatted.isNotEmpty() && formatted[0].isDigit() -> numberInputType

            else -> {
                // ES and PT values switch to the numeric keyboard as soon as the country code is
                // typed, so the rest of the value is entered on number keys.
                val isStartingWithNumericAllowed = listNumericIbanAllowed.any { prefix -> formatted.startsWith(prefix) }
                if (isStartingWithNumericAllowed) numberInputType else textInputType
            }
        }

        // Assigned only when it changes, since setting inputType on every edit would reconfigure
        // the keyboard on each keystroke.
        if (inputTypeToSet != inputType) {
            inputType = inputTypeToSet
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setHintByValidatorType()
    }

    fun setHintByValidatorType() {
        // Expects the field to sit inside a TextInputLayout, whose edit text is wrapped in an
        // inner layout, hence two parents up; otherwise no hint is set.
        val layout = parent.parent as? TextInputLayout
        layout?.hint = context.getString(validatorType.hintRes)
    }
}

/** Two-way binding of whether the text is a valid account (attribute isValidIban). */
@BindingAdapter("isValidIban")
fun setIsValid(view: IbanEditText, valid: Boolean) {
    view.isValid = valid
}

@InverseBindingAdapter(attribute = "isValidIban")
fun getIsValid(view: IbanEditText): Boolean = view.isValid

@BindingAdapter("isValidIbanAttrChanged")
fun setListener(view: IbanEditText, listener: InverseBindingListener?) {
    view.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            listener?.onChange()
        }
    })
}
