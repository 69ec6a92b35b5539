/*
 * Builds an email input from an inflated layout that holds a TextInputLayout and its edit text.
 * mailText and mailHint forward to the edit text. The end icon switches between two states: a
 * contacts icon that runs contactImageAction, and a clear icon that empties the field. Which one
 * shows depends on focus and on whether the field has text. init must inflate before applying XML
 * attributes or attaching listeners, because every child lookup depends on the inflated views.
 */
package com.teldelix.widgets.components.inputs

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class InputMailView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * These lookups run on first use and are then cached, so they must not be touched before the
     * inflate call in init.
     */
    private val etMail by lazy { findViewById<TextInputEditText>(R.id.etMail) }
    private val tilMail by lazy { findViewById<TextInputLayout>(R.id.tilMail) }
    /**
     * The getter reads the edit text, so typed input is returned even though the backing field
     * only holds the last value set in code. When the edit text holds no text, the getter falls
     * back to DEFAULT_TEXT.
     */
    var mailText: String = DEFAULT_TEXT
        set(value) = run {
            field = value
            // This assignment fires the text watcher added in setupListeners, which then updates
            // the end icon.
            etMail.text = SpannableStringBuilder.valueOf(value)
        }
        get() = etMail.text?.toString() ?: DEFAULT_TEXT
    var mailHint: String = DEFAULT_TEXT
        set(value) = run {
            field = value
            etMail.hint = value
        }
    var contactImageAction: () -> Unit = {}

    init {
        ViewGroup.inflate(context, R.layout.view_input_mail, this)

        attrs?.let {
            // A missing attribute gives null, and orEmpty turns it into an empty string before it
            // reaches the setters.
            context.styledAttrs(it, R.styleable.InputEmailView) {
                mailText = getString(R.styleable.InputEmailView_imvEmailText).orEmpty()
                mailHint = getString(R.styleable.InputEmailView_imvEmailHint).orEmpty()
            }
        }

        setupListeners()
    }

    @VisibleForTesting
    internal fun setupEndIconCalendar() {
        with(tilMail) {
            endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_contactos)
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            // contactImageAction is read at click time, so assigning a new action later takes
            // effect without rerunning this setup.
            setEndIconOnClickListener { contactImageAction.invoke() }
        }
    }

    @VisibleForTesting
    internal fun setupEndIconClear() {
        with(tilMail) {
            endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close_gray_24px)
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            setEndIconOnClickListener {
                // Clearing fires afterTextChanged with empty text, which switches the icon back to
                // contacts.
                etMail.text?.clear()
            }
        }
    }

    private fun setupListeners() {
        setupEndIconCalendar()
        etMail.apply {
            // Losing focus always restores the contacts icon. Gaining focus shows the clear icon
            // only when text is present.
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus && view is TextInputEditText) {
                    if (etMail.text.toString().isNotEmpty()) setupEndIconClear() else setupEndIconCalendar()
                } else {
                    setupEndIconCalendar()
                }
            }
            // Shows the clear icon while the focused field has text, the contacts icon otherwise
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // hasFocus() refers to etMail because this code runs inside apply. For
                    // example, setting mailText while the field is unfocused keeps the contacts
                    // icon.
                    if (hasFocus() && !s.isNullOrEmpty()) setupEndIconClear() else setupEndIconCalendar()
                }
            })
        }
    }

    /**
     * These forward to the inner edit text, so outside watchers also receive the changes that
     * drive the icon logic.
     */
    fun addTextChangedListener(newTextWatcher: TextWatcher) {
        etMail.addTextChangedListener(newTextWatcher)
    }

    fun removeTextChangedListener(oldTextWatcher: TextWatcher) {
        etMail.removeTextChangedListener(oldTextWatcher)
    }

    companion object {
        const val DEFAULT_TEXT = ""
    }
}
