/*
 * Compound view for one operation: it inflates view_operation_detail, finds its children, then
 * copies the OperationDetailView XML attributes through the property setters. Each public property
 * keeps its string in a private backing field and pushes it into a child view on set. Setting
 * operationQuantity does the most: it picks text sizes from the amount's length, formats the
 * amount in the AmountLabel, and chooses the balance title from its sign. The lateinit view fields
 * must be assigned by setupViews before any setter runs.
 */
package com.teldelix.widgets.components.operation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.teldelix.widgets.components.labels.AmountLabel
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class OperationDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var tvOperationType: TextView
    private lateinit var tvOperationQuantity: AmountLabel
    private lateinit var tvOperationBalanceTitle: TextView

    private lateinit var tvOperationBalanceQuantity: TextView
    private lateinit var tvOperationDetail: TextView

    /**
     * Chooses which of the paired integer or decimal dimension resources getProperDimen returns.
     */
    enum class DimenType {
        Integer, Decimal
    }

    private var _operationType: String = ""
    var operationType: String
        get() = _operationType
        set(value) {
            _operationType = value
            tvOperationType.text = _operationType
        }

    private var _operationQuantity: String = ""
    var operationQuantity: String
        get() = _operationQuantity
        set(value) {
            _operationQuantity = value
            // Sizes are assigned before formatText because AmountLabel reads them only while
            // building the spans.
            tvOperationQuantity.textSizeInteger = getProperDimen(_operationQuantity)
            tvOperationQuantity.textSizeDecimal = getProperDimen(_operationQuantity, DimenType.Decimal)
            tvOperationQuantity.formatText(_operationQuantity)
            setBalanceTitle(_operationQuantity)
        }

    private var _operationBalanceQuantity: String = ""
    var operationBalanceQuantity: String
        get() = _operationBalanceQuantity
        set(value) {
            _operationBalanceQuantity = value
            tvOperationBalanceQuantity.text = _operationBalanceQuantity
        }

    private var _operationDetail: String = ""
    var operationDetail: String
        get() = _operationDetail
        set(value) {
            _operationDetail = value
            tvOperationDetail.text = _operationDetail
        }

    // After the backing fields, whose initializers would otherwise reset what setupAttrs set.
    init {
        inflate(context, R.layout.view_operation_detail, this)
        setupViews()
        // setupViews must run before setupAttrs, because the setters it triggers use the lateinit
        // views and would throw if they were still unassigned.
        setupAttrs(attrs, context)
    }

    // Longer amounts (counted without separators) get smaller text sizes
    private fun getProperDimen(amount: String, type: DimenType = DimenType.Integer): Int {
        // Only ',' and '.' are dropped, so a minus sign or other characters still count:
        // "1.234.567,89" gives 9 (small), "-1.234,56" gives 7 (medium) and "12,50" gives 4
        // (large).
        val amountLength = amount.replace(",", "").replace(".", "").length

        return when {
            amountLength >= 9 -> {
                if (type == DimenType.Integer) R.dimen.operation_detail_quantity_amount_label_integer_small else R.dimen.operation_detail_quantity_amount_label_decimal_small
            }
            amountLength >= 6 -> {
                if (type == DimenType.Integer) R.dimen.operation_detail_quantity_amount_label_integer_medium else R.dimen.operation_detail_quantity_amount_label_decimal_medium
            }
            else -> {
                if (type == DimenType.Integer) R.dimen.operation_detail_quantity_amount_label_integer_large else R.dimen.operation_detail_quantity_amount_label_decimal_large
            }
        }
    }

    private fun setBalanceTitle(value: String) {
        // A leading '-', as in "-5,00", picks the charge title; anything else, empty strings
        // included, picks the payment title.
        tvOperationBalanceTitle.text = if (value.startsWith("-")) {
            context.getString(R.string.balance_after_charge)
        } else {
            context.getString(R.string.balance_after_payment)
        }
    }

    private fun setupAttrs(attrs: AttributeSet?, context: Context) {
        if (attrs != null) {
            // Missing attributes become empty strings and still go through the setters, so an
            // absent quantity gets the large sizes and the payment title.
            context.styledAttrs(attrs, R.styleable.OperationDetailView) {
                operationType = getString(R.styleable.OperationDetailView_operationType).orEmpty()
                operationQuantity = getString(R.styleable.OperationDetailView_operationQuantity).orEmpty()
                operationBalanceQuantity = getString(R.styleable.OperationDetailView_operationBalanceQuantity).orEmpty()
                operationDetail = getString(R.styleable.OperationDetailView_operationDetail).orEmpty()
            }
        }
    }

    private fun setupViews() {
        tvOperationType = findViewById(R.id.operationDetailTypeTextView)
        tvOperationQuantity = findViewById(R.id.operationDetailQuantityAmountLabel)
        // The quantity is split at its last ','; the large sizes set here are the starting ones
        // until the operationQuantity setter replaces them.
        tvOperationQuantity.separator = ','
        tvOperationQuantity.textSizeInteger = R.dimen.operation_detail_quantity_amount_label_integer_large
        tvOperationQuantity.textSizeDecimal = R.dimen.operation_detail_quantity_amount_label_decimal_large

        tvOperationBalanceTitle = findViewById(R.id.operationDetailBalanceTitleTextView)
        tvOperationBalanceQuantity = findViewById(R.id.operationDetailBalanceQuantityTextView)
        tvOperationDetail = findViewById(R.id.operationDetailTextView)
    }
}
