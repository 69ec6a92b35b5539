/*
 * Shows a currency symbol in a text view inflated from this view's own layout, starting from an
 * XML attribute and letting code replace it through symbol.
 */
package com.teldelix.widgets.components.selectCurrency

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class SelectCurrencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up once on first access; that first access comes from init after inflation, so the
     * view is found and cached.
     */
    private val symbolText by lazy {
        findViewById<TextView>(R.id.textSelectCurrencySymbol)
    }

    var symbol: String = ""
        set(value) {
            field = value
            symbolText.text = symbol
        }

    init {
        inflate(context, R.layout.select_currency_view, this)
        attrs?.let { attributeSet ->
            context.styledAttrs(attributeSet, R.styleable.SelectCurrencyView) {
                // An absent attribute leaves the symbol empty.
                symbol = getString(
                    R.styleable.SelectCurrencyView_selectCurrencyView_symbol
                ) ?: ""
            }
        }
    }
}
