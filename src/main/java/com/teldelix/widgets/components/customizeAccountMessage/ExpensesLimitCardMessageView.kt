/*
 * Shows three limit strings, labelled ATM, internet and TPV, in an inflated layout, and passes
 * taps on a change link to a caller-supplied lambda. Each limit property stores its value and
 * writes it into a child view that is looked up lazily on first use. That lookup only works once
 * the constructor has inflated the layout.
 */
package com.teldelix.widgets.components.customizeAccountMessage

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import kotlin.jvm.JvmOverloads

class ExpensesLimitCardMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private val limitAtmText: TextView by lazy { findViewById(R.id.limitAtmText) }
    private val limitInternetText: TextView by lazy { findViewById(R.id.limitInternetText) }
    private val limitTpvText: TextView by lazy { findViewById(R.id.limitTpvText) }
    private val expensesLimitCardChangeText: TextView by lazy { findViewById(R.id.expensesLimitCardChangeText) }

    var limitAtm : String = ""
        set(value) {
            field = value
            limitAtmText.text = value
        }

    var limitInternet : String = ""
        set(value) {
            field = value
            limitInternetText.text = value
        }

    var limitTpv : String = ""
        set(value) {
            field = value
            limitTpvText.text = value
        }

    /**
     * The listener reads onClickedAction at tap time, so replacing or clearing the property later
     * changes the action without reinstalling the listener.
     */
    var onClickedAction: (() -> Unit)? = null
        set(value) {
            field = value
            expensesLimitCardChangeText.setOnClickListener { onClickedAction?.invoke() }
        }
    init {
        inflate(context, R.layout.expenses_limit_card_message_view, this)
        attrs?.let {
            context.styledAttrs(it, R.styleable.ExpensesLimitCardMessageView) {
                // A missing attribute returns null, which becomes an empty string and clears the
                // text view.
                limitAtm = getString(R.styleable.ExpensesLimitCardMessageView_expensesLCMV_limit_atm) ?: ""
                limitInternet = getString(R.styleable.ExpensesLimitCardMessageView_expensesLCMV_limit_internet) ?: ""
                limitTpv = getString(R.styleable.ExpensesLimitCardMessageView_expensesLCMV_limit_tpv) ?: ""
            }
        }
    }
}
