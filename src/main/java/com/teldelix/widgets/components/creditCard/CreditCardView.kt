/*
 * Shows a credit card by inflating a layout into this ConstraintLayout and pushing property values
 * into its child views. Each child view is looked up lazily on first use, which only works after
 * the inflate in init. XML attributes are then applied through the same setters. The property
 * initializers do not run the setters, so child views keep their layout content until a value is
 * assigned.
 */
package com.teldelix.widgets.components.creditCard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class CreditCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var cardNumber: String = ""
        set(value) {
            field = value
            cardNumberText.text = field
        }

    var date: String = ""
        set(value) {
            field = value
            dateText.text = field
        }

    var active: Boolean = false
        set(value) {
            field = value
            // The off layout is visible when the card is inactive and hidden when it is active.
            offLayout.visibility = if (value) View.GONE else View.VISIBLE
        }

    var image: Drawable? = null
        set(value) {
            field = value
            // A null image leaves the previously shown drawable in place.
            value?.let {
                imageView.setImageDrawable(field)
            }
        }

    var textColor: Int? = null
        set(value) {
            field = value
            // A null color leaves the current text colors unchanged.
            field?.let {
                dateText.setTextColor(it)
                cardNumberText.setTextColor(it)
                dateLabelText.setTextColor(it)
            }
        }

    private val offLayout: View by lazy { findViewById<View>(R.id.creditCardOffLayout) }
    private val cardNumberText: TextView by lazy { findViewById<TextView>(R.id.creditCardNumberText) }
    private val dateText: TextView by lazy { findViewById<TextView>(R.id.creditCardDateText) }
    private val dateLabelText: TextView by lazy { findViewById<TextView>(R.id.creditCardDateLabelText) }
    private val imageView: ImageView by lazy { findViewById<ImageView>(R.id.creditCardImage) }

    init {
        // Inflation must come before the attribute setters, because they resolve child views by
        // id.
        inflate(context, R.layout.credit_card_view, this)
        attrs?.let {
            styledAttrs(context, it, R.styleable.CreditCardView) {
                cardNumber = getString(R.styleable.CreditCardView_creditCardViewNumber).orEmpty()
                date = getString(R.styleable.CreditCardView_creditCardViewDate).orEmpty()
                image = getDrawable(R.styleable.CreditCardView_creditCardViewImage)
                // Cards are active unless the attribute says otherwise.
                active = getBoolean(R.styleable.CreditCardView_creditCardViewActive, true)
                textColor = getColor(R.styleable.CreditCardView_creditCardViewTextColor, ContextCompat.getColor(context, R.color.braroto_black))
            }
        }
    }


}
