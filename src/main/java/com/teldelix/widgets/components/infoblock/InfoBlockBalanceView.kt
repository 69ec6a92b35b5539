/*
 * Shows four text values, incomes, expenses, month and year, in a ConstraintLayout inflated from
 * info_block_balance_view. Each public property stores its string and writes it straight into a
 * TextView that is looked up by id on first use. The init block inflates the layout before reading
 * XML attributes, so the setters it calls find their views. Missing attributes become empty
 * strings.
 */
package com.teldelix.widgets.components.infoblock

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

/**
 * Component to show balance and expense information.
 *
 * @param incomes               Incomes amount
 * @param expenses              Expenses amount
 * @param month                 Information current month
 * @param year                  Information current year
 */
class InfoBlockBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup is deferred until first access, which has to come after init inflates the layout.
     */
    private val incomesText: TextView by lazy {
        findViewById(R.id.infoBlockBalanceIncomesText)
    }

    private val expensesText: TextView by lazy {
        findViewById(R.id.infoBlockBalanceExpensesText)
    }

    private val monthText: TextView by lazy {
        findViewById(R.id.infoBlockBalanceMonthText)
    }

    private val yearText: TextView by lazy {
        findViewById(R.id.infoBlockBalanceYearText)
    }

    /**
     * The initial value goes straight to the backing field without calling the setter, so no view
     * is touched before inflation.
     */
    var incomes: String = ""
        set(value) {
            field = value
            incomesText.text = value
        }

    var expenses: String = ""
        set(value) {
            field = value
            expensesText.text = value
        }

    var month: String = ""
        set(value) {
            field = value
            monthText.text = value
        }

    var year: String = ""
        set(value) {
            field = value
            yearText.text = value
        }

    init {
        ViewGroup.inflate(context, R.layout.info_block_balance_view, this)
        // Without attrs, as when the view is created from code, all four values stay empty until
        // set.
        attrs?.let {
            context.styledAttrs(it, R.styleable.InfoBlockBalanceView) {
                incomes = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_incomes).orEmpty()
                expenses = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_expenses).orEmpty()
                month = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_month).orEmpty()
                year = getString(R.styleable.InfoBlockBalanceView_InfoBlockBalanceView_year).orEmpty()
            }
        }
    }
}
