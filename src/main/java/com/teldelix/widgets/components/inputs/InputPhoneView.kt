/*
 * A phone-number input made of a clickable flag image and a text field whose end icon switches
 * between a contacts action and a clear button. The constructor inflates the layout, applies XML
 * attributes through the property setters, and then wires the listeners. Each edit is rewritten
 * into space-separated digit groups. Host code reacts through the three assignable lambdas and can
 * attach its own text watchers to the inner field.
 */
package com.teldelix.widgets.components.inputs

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class InputPhoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var countryPrefixText: String = DEFAULT_TEXT

    var countryFlagImage: Drawable? = null
        set(value) {
            field = value
            ivCountryFlag.setImageDrawable(value)
        }

    var countryFlagResource: Int? = null
        set(value) {
            field = value
            // A null value leaves the image that is already shown unchanged.
            value?.let { ivCountryFlag.setImageResource(it) }
        }

    var phoneNumberText: String = DEFAULT_TEXT
        get() = etPhoneNumber.text?.toString().orEmpty()
        set(value) {
            field = value
            // Once listeners are attached, this text passes through the formatting watcher. Values
            // set from XML in init arrive before that and are not regrouped.
            etPhoneNumber.text = SpannableStringBuilder.valueOf(value)
        }

    var phoneNumberHint: String = DEFAULT_TEXT
        set(value) {
            field = value
            etPhoneNumber.hint = value
        }

    private val ivCountryFlag: ImageView by lazy { findViewById<ImageView>(R.id.ivCountryFlag) }
    private val etPhoneNumber: TextInputEditText by lazy { findViewById<TextInputEditText>(R.id.etPhoneNumber) }
    private val tilPhoneNumber: TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.tilPhoneNumber) }

    var contactImageAction: () -> Unit = {}
    var countryFlagImageAction: () -> Unit = {}
    var onEnterKeyPress: () -> Unit = {}

    init {
        // This must run before the attribute block, because the setters reach the child views
        // through lazy findViewById lookups that need the inflated layout.
        inflate(context, R.layout.view_input_phone, this)
        attrs?.let {
            context.styledAttrs(attrs, R.styleable.InputPhoneView) {
                countryFlagImage = getDrawable(R.styleable.InputPhoneView_ipvCountryFlag)
                phoneNumberText = getString(R.styleable.InputPhoneView_ipvPhoneNumberText).orEmpty()
                phoneNumberHint = getString(R.styleable.InputPhoneView_ipvPhoneNumberHint).orEmpty()
            }
        }
        setupListeners()
    }

    private fun addSpaces(stringBuilder: StringBuilder, position: Int) {
        // Inserting only when text extends past the position keeps a space from trailing the last
        // group.
        if (stringBuilder.length > position) {
            stringBuilder.insert(position, " ")
        }
    }

    // Regroups the digits with a space after every third one
    private fun checkToAddSpaces(text: String): String {
        // Existing spaces are stripped first, so reformatting already formatted text gives the
        // same grouping. For example, "1234567890" becomes "123 456 789 0". The positions 3, 7, 11
        // and 15 each allow for the spaces inserted before them.
        val index = text.replace(" ", "")
        val stringBuilder = StringBuilder(index)

        addSpaces(stringBuilder, 3)
        addSpaces(stringBuilder, 7)
        addSpaces(stringBuilder, 11)
        addSpaces(stringBuilder, 15)

        return stringBuilder.toString()
    }

    private fun setupEndIconCalendar() {
        tilPhoneNumber.run {
            endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_contactos)
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setEndIconOnClickListener {
                contactImageAction()
            }
        }
    }

    private fun setupEndIconClear() {
        tilPhoneNumber.run {
            endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close_gray_24px)
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setEndIconOnClickListener {
                etPhoneNumber.text?.clear()
            }
        }
    }

    private fun setupListeners() {
        ivCountryFlag.setOnClickListener { countryFlagImageAction() }
        // The contacts icon is the starting state until the field gains focus.
        setupEndIconCalendar()
        etPhoneNumber.run {
            // The icon changes only on focus changes: a focused, non-empty field gets the clear
            // button, and anything else gets the contacts action.
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus && (view is TextInputEditText) && (view.text.toString()
                        .isNotEmpty())
                )
                    setupEndIconClear() else setupEndIconCalendar()
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Detached while reformatting so the change doesn't trigger itself again
                    removeTextChangedListener(this)
                    setText(checkToAddSpaces(s.toString()))
                    // Replacing the whole text resets the caret, so it is moved to the end.
                    setSelection(text?.length ?: 0)
                    addTextChangedListener(this)
                }
            })

            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    onEnterKeyPress()
                }
                // Returning false lets the key event continue to the field's default handling.
                false
            }
        }
    }

    /**
     * Watchers added here also see the view's own reformatting setText calls, because only the
     * internal watcher detaches itself during them.
     */
    fun addTextChangedListener(newTextWatcher: TextWatcher) {
        etPhoneNumber.addTextChangedListener(newTextWatcher)
    }

    fun removeTextChangedListener(oldTextWatcher: TextWatcher) {
        etPhoneNumber.removeTextChangedListener(oldTextWatcher)
    }

    companion object {
        const val DEFAULT_TEXT = ""
    }
}
