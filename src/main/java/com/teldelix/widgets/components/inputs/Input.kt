/*
 * A compound input field that inflates input_view into itself: a TextInputLayout wrapping a
 * TextInputEditText, plus a start image inside a FrameLayout. Each setter stores its value and
 * pushes it straight to a child view, so init configures everything from XML just by assigning
 * properties in order through styledAttrs. When inputClear is on, a focus listener attaches a
 * TextWatcher on focus and detaches it on blur, and that watcher keeps a clear-text end icon in
 * step with the text length.
 */
package com.teldelix.widgets.components.inputs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class Input @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Defaults
    val DEFAULT_MAX_LINES = 5
    /**
     * -1 means no length limit, and the maxLength setter installs no filter for it.
     */
    val DEFAULT_MAX_LENGTH = -1
    val DEFAULT_MIN_LINES = 1
    val DEFAULT_LINES = 1
    val DEFAULT_TEXT = ""

    /**
     * Children are found lazily on first use, and init inflates the layout before any setter
     * reaches them. The property initializers below write only backing fields, so their defaults
     * reach these views only when a setter runs.
     */
    private val inputEditText: TextInputEditText by lazy { findViewById(R.id.textInputEditText) }
    private val inputLayout: TextInputLayout by lazy { findViewById(R.id.textInputLayout) }
    private val imageView: ImageView by lazy { findViewById(R.id.inputImage) }
    private val imageLayout: FrameLayout by lazy { findViewById(R.id.imageInputLayout) }

    // Params
    var endIconMode: Int = TextInputLayout.END_ICON_NONE
        set(value) {
            field = value
            inputLayout.endIconMode = field
        }

    @get:ColorInt
    @set:ColorInt
    var hintTextColor: Int? = null
        set(value) {
            field = value
            // A null color is stored but leaves the layout's current hint color as it is.
            value?.let { inputLayout.setHintTextColor(ColorStateList.valueOf(it)) }
        }

    var startIconDrawable: Drawable? = null
        set(value) {
            field = value
            imageView.setImageDrawable(value)
        }

    @get:ColorInt
    @set:ColorInt
    var tint: Int? = null
        set(value) {
            field = value
            // With SRC_ATOP the color replaces the image's opaque pixels, and the
            // Color.TRANSPARENT default from init leaves the drawable looking unchanged.
            value?.let { imageView.setColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
        }

    /**
     * Reads go to the edit text itself, so they reflect what the user typed, while the backing
     * field only records the last value assigned.
     */
    var text: String = DEFAULT_TEXT
        get() = inputEditText.text?.toString() ?: DEFAULT_TEXT
        set(value) {
            field = value
            inputEditText.setText(field)
        }

    var hint: String = DEFAULT_TEXT
        set(value) {
            field = value
            inputLayout.hint = value
        }

    var helperText: String = DEFAULT_TEXT
        set(value) {
            field = value
            inputLayout.helperText = value
        }

    var inputType: Int = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            inputEditText.inputType = value
        }

    var withIdentation: Boolean = true
        set(value) {
            field = value

            // The image area is shown when a start icon exists or indentation is requested, and is
            // gone only when both are absent. This check runs only here, which is why init sets
            // startIconDrawable before this flag.
            if (startIconDrawable != null || value) imageLayout.visibility =
                VISIBLE
            else imageLayout.visibility = GONE
        }

    var lines: Int = DEFAULT_LINES
        set(value) {
            field = value
            inputEditText.setLines(value)
        }

    var maxLines: Int = DEFAULT_MAX_LINES
        set(value) {
            field = value
            inputEditText.maxLines = value
        }

    var maxLength: Int = DEFAULT_MAX_LENGTH
        set(value) {
            field = value
            // Any other value replaces the whole filter array with one LengthFilter; for example,
            // 10 stops input after ten characters.
            if (value != DEFAULT_MAX_LENGTH) {
                inputEditText.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(value)
                )
            }
        }

    var minLines: Int = DEFAULT_MIN_LINES
        set(value) {
            field = value
            inputEditText.minLines = value
        }

    var imeOptions: Int = EditorInfo.IME_ACTION_SEARCH
        set(value) {
            field = value
            inputEditText.imeOptions = value
        }

    var inputClear: Boolean = true
        set(value) {
            field= value

            // Turning this on switches to a custom end icon and replaces any focus listener on the
            // edit text. Init assigns it after endIconMode with a default of true, so it overrides
            // the XML end icon mode unless input_clearText is false.
            if (value) {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
                inputEditText.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        inputLayout.setEndIconDrawable(null)
                        removeTextChangedListener(inputClearTextWatcher)
                    } else {
                        addTextChangedListener(inputClearTextWatcher)
                        // Shows the clear icon at once on focus if text is already present,
                        // because the watcher only reacts to later edits.
                        updateEndIcon(text.length)
                    }
                }
            }
        }

    init {
        LinearLayout.inflate(context, R.layout.input_view, this)

        // Without attrs, as when the view is built in code, nothing here runs and the child views
        // keep their layout values.
        attrs?.apply {
            context.styledAttrs(this, R.styleable.Input) {
                text = getString(R.styleable.Input_android_text) ?: DEFAULT_TEXT
                hint = getString(R.styleable.Input_android_hint) ?: DEFAULT_TEXT
                inputType =
                    getInt(R.styleable.Input_android_inputType, InputType.TYPE_CLASS_TEXT)
                tint = getColor(R.styleable.Input_android_tint, Color.TRANSPARENT)
                hintTextColor = getColor(
                    R.styleable.Input_input_hintTextColor,
                    ColorUtils.getBrarotoBlue(context)
                )
                lines = getInt(R.styleable.Input_android_lines, DEFAULT_LINES)
                maxLines = getInt(R.styleable.Input_android_maxLines, DEFAULT_MAX_LINES)
                minLines = getInt(R.styleable.Input_android_minLines, DEFAULT_MIN_LINES)
                maxLength = getInt(R.styleable.Input_android_maxLength, DEFAULT_MAX_LENGTH)
                // From XML the fallback is IME_ACTION_NEXT, and the SEARCH initializer is only
                // stored, never applied to the edit text.
                imeOptions = getInt(
                    R.styleable.Input_android_imeOptions,
                    EditorInfo.IME_ACTION_NEXT
                )
                endIconMode =
                    getInt(
                        R.styleable.Input_endIconMode,
                        TextInputLayout.END_ICON_NONE
                    )
                startIconDrawable = getDrawable(R.styleable.Input_input_startIconDrawable)
                withIdentation = getBoolean(R.styleable.Input_input_withIdentation, false)

                helperText = getString(R.styleable.Input_input_helperText) ?: DEFAULT_TEXT
                inputClear = getBoolean(R.styleable.Input_input_clearText, true)
            }
        }
    }

    private fun updateEndIcon(textLength: Int) {
        // For text "ab" the length 2 shows a tinted close icon whose click clears the text.
        // Clearing fires onTextChanged with length 0, which takes the else branch and removes the
        // icon.
        if (textLength > 0) {
            val clearIcon =
                AppCompatResources.getDrawable(context, R.drawable.ic_close_24px)
            clearIcon?.setTint(ContextCompat.getColor(context, R.color.braroto_gray_light))
            inputLayout.endIconDrawable = clearIcon
            inputLayout.endIconContentDescription =
                context.getString(R.string.input_clear_text_button)

            inputLayout.setEndIconOnClickListener {
                inputEditText.setText(DEFAULT_TEXT)
            }
        } else {
            inputLayout.setEndIconDrawable(null)
        }
    }

    /**
     * Declared after init, but read only from the focus listener, which cannot fire until
     * construction has finished.
     */
    private val inputClearTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateEndIcon(s?.length ?: 0)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    fun addTextChangedListener(newTextWatcher: TextWatcher) {
        inputEditText.addTextChangedListener(newTextWatcher)
    }

    fun removeTextChangedListener(oldTextWatcher: TextWatcher) {
        inputEditText.removeTextChangedListener(oldTextWatcher)
    }

    /**
     * Sets the error on the edit text itself, not on the TextInputLayout's error area.
     */
    fun setError(error: String){
        inputEditText.setError(error)
    }
}
