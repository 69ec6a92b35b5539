/*
 * Builds an account card that inflates view_account into itself and shows either an account's
 * name, IBAN and amount with a filled icon, or an empty-state message with an empty icon. Property
 * setters write straight into their views, so construction stores values in backing fields first,
 * then inflates, binds the views, and runs every setter once through setAttributes. Callers switch
 * states with addAccount and clearAccount and attach click handlers to both states.
 */
package com.teldelix.widgets.components.account

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldelix.widgets.utils.styledAttrs

class AccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    drawableIconAccountFilled: Int = com.teldelix.widgetsdemo.R.drawable.ic_bank_braroto,
    drawableIconAccountEmpty: Int = com.teldelix.widgetsdemo.R.drawable.ic_folder_outlined,
    changeAccountText: String = DEFAULT_STATIC_LABEL,
    amountLabelText: String = DEFAULT_STATIC_LABEL,
    accountEmptyText: String = DEFAULT_STATIC_TEXT,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passed to addAccount, which copies its three strings into the name, IBAN and amount text
     * views.
     */
    data class Account(
        val nameText: String,
        val iBANText: String,
        val amountText: String,
    )

    /**
     * Bound in findViews during init; a setter reaching any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomIconImageViewAccount: ImageView
    private lateinit var emptyInfoLayoutAccount: ConstraintLayout
    private lateinit var emptyNameTextViewAccount: TextView
    private lateinit var emptyButtonImageViewAccount: ImageView
    private lateinit var infoLayoutAccount: ConstraintLayout
    private lateinit var nameTextViewAccount: TextView
    private lateinit var amountChangeTextViewAccount: TextView
    private lateinit var amountIBANTextViewAccount: TextView
    private lateinit var staticAmountLabelTextViewAccount: TextView
    private lateinit var amountTextViewAccount: TextView

    /**
     * The initializer writes the backing field without calling the setter, so the unbound views
     * are not touched; the setter swaps the icon regardless of which state is shown.
     */
    var drawableIconAccountFilled: Drawable? = context.getDrawable(drawableIconAccountFilled)
        set(value) {
            field = value
            bottomIconImageViewAccount.setImageDrawable(field)
        }

    var drawableIconAccountEmpty: Drawable? = context.getDrawable(drawableIconAccountEmpty)
        set(value) {
            field = value
            // Swaps in the empty icon only when the current name, IBAN or amount property is
            // empty; otherwise the icon already set stays.
            setIconAccountEmpty(nameText, iBANText, amountText, bottomIconImageViewAccount)
        }

    var changeAccountText: String = changeAccountText
        set(value) {
            field = value
            amountChangeTextViewAccount.text = field
        }

    /**
     * Updates only its text view; which layout is hidden is recomputed only when accountEmptyText
     * is set.
     */
    var nameText: String = DEFAULT_STATIC_TEXT
        set(value) {
            field = value
            nameTextViewAccount.text = field
        }

    var iBANText: String = DEFAULT_STATIC_TEXT
        set(value) {
            field = value
            amountIBANTextViewAccount.text = field
        }

    var amountLabelText: String = amountLabelText
        set(value) {
            field = value
            staticAmountLabelTextViewAccount.text = field
        }

    var amountText: String = DEFAULT_STATIC_TEXT
        set(value) {
            field = value
            amountTextViewAccount.text = field
        }

    var accountEmptyText: String = accountEmptyText
        set(value) {
            field = value
            // Decides which layout to hide from the current name, IBAN and amount, so it must be
            // assigned after those three.
            showInfoLayout(nameText, iBANText, amountText)
        }

    /**
     * Inflation creates the children, findViews binds them, and only then can setAttributes run
     * the view-touching setters.
     */
    init {
        inflate(context, com.teldelix.widgetsdemo.R.layout.view_account, this)
        findViews()
        setAttributes(attrs)
    }

    private fun findViews() {

        bottomIconImageViewAccount =
            findViewById(com.teldelix.widgetsdemo.R.id.bottomIconImageViewAccount)
        emptyInfoLayoutAccount =
            findViewById(com.teldelix.widgetsdemo.R.id.emptyInfoLayoutAccount)
        emptyNameTextViewAccount =
            findViewById(com.teldelix.widgetsdemo.R.id.emptyNameTextViewAccount)
        emptyButtonImageViewAccount =
            findViewById(com.teldelix.widgetsdemo.R.id.emptyButtonImageViewAccount)
        infoLayoutAccount =
            findViewById(com.teldelix.widgetsdemo.R.id.infoLayoutAccount)
        nameTextViewAccount =
            findViewById(com.teldelix.widgetsdemo.R.id.nameTextViewAccount)
        amountChangeTextViewAccount =
            findViewById(com.teldelix.widgetsdemo.R.id.amountChangeTextViewAccount)
        amountIBANTextViewAccount =
            findViewById(com.teldelix.widgetsdemo.R.id.amountIBANTextViewAccount)
        staticAmountLabelTextViewAccount =
            findViewById(com.teldelix.widgetsdemo.R.id.staticAmountLabelTextViewAccount)
        amountTextViewAccount =
            findViewById(com.teldelix.widgetsdemo.R.id.amountTextViewAccount)
    }

    /**
     * Each attribute falls back to the value already in the property when the XML omits it, and
     * every assignment goes through the setter to reach the views.
     */
    private fun setAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            this.context.styledAttrs(
                attrs,
                com.teldelix.widgetsdemo.R.styleable.AccountView
            ) {
                drawableIconAccountFilled =
                    getDrawable(com.teldelix.widgetsdemo.R.styleable.AccountView_drawableIconAccountFilled)
                        ?: drawableIconAccountFilled
                // Assigned after the filled icon so it can override it; name, IBAN and amount
                // still hold their earlier values here.
                drawableIconAccountEmpty =
                    getDrawable(com.teldelix.widgetsdemo.R.styleable.AccountView_drawableIconAccountEmpty)
                        ?: drawableIconAccountEmpty
                changeAccountText =
                    getString(com.teldelix.widgetsdemo.R.styleable.AccountView_changeAccountText)
                        ?: changeAccountText
                nameText =
                    getString(com.teldelix.widgetsdemo.R.styleable.AccountView_nameText)
                        ?: nameText
                iBANText =
                    getString(com.teldelix.widgetsdemo.R.styleable.AccountView_iBANText)
                        ?: iBANText
                amountLabelText =
                    getString(com.teldelix.widgetsdemo.R.styleable.AccountView_amountLabelText)
                        ?: amountLabelText
                amountText =
                    getString(com.teldelix.widgetsdemo.R.styleable.AccountView_amountText)
                        ?: amountText
                // Assigned last so showInfoLayout sees the final name, IBAN and amount.
                accountEmptyText =
                    getString(com.teldelix.widgetsdemo.R.styleable.AccountView_accountEmptyText)
                        ?: accountEmptyText
            }
        } else {
            // These self-assignments run each setter, since the initializers stored the values
            // without pushing them into the views.
            drawableIconAccountFilled = drawableIconAccountFilled
            drawableIconAccountEmpty = drawableIconAccountEmpty
            changeAccountText = changeAccountText
            nameText = nameText
            iBANText = iBANText
            amountLabelText = amountLabelText
            amountText = amountText
            accountEmptyText = accountEmptyText
        }
    }

    private fun setIconAccountEmpty(nameText: String, iBANText: String, amountText: String, bottomIconImageViewAccount: ImageView) {
        if (
            nameText.isNullOrEmpty()
            ||
            iBANText.isNullOrEmpty()
            ||
            amountText.isNullOrEmpty()
        ) {
            bottomIconImageViewAccount.setImageDrawable(drawableIconAccountEmpty)
        }
    }

    /**
     * Hides one of the two layouts and sets neither to VISIBLE. Example: name set but IBAN empty
     * gives the empty message text and infoLayoutAccount GONE.
     */
    private fun showInfoLayout(nameText: String, iBANText: String, amountText: String) {
        if (
            nameText.isNullOrEmpty()
            ||
            iBANText.isNullOrEmpty()
            ||
            amountText.isNullOrEmpty()
        ) {
            emptyNameTextViewAccount.text = accountEmptyText
            infoLayoutAccount.visibility = GONE
        } else {
            emptyInfoLayoutAccount.visibility = GONE
        }
    }

    /**
     * Writes to the views directly, so nameText, iBANText and amountText keep their previous
     * values; the filled layout and icon are forced even for empty strings.
     */
    fun addAccount(account: Account) {
        nameTextViewAccount.text = account.nameText
        amountIBANTextViewAccount.text = account.iBANText
        amountTextViewAccount.text = account.amountText

        emptyInfoLayoutAccount.visibility = GONE
        infoLayoutAccount.visibility = VISIBLE

        bottomIconImageViewAccount.setImageDrawable(drawableIconAccountFilled)
    }

    /**
     * Each call replaces the earlier listener; the default action does nothing.
     */
    fun addActionEmptyAccountButton(action: () -> Unit = {}) {
        emptyButtonImageViewAccount.setOnClickListener {
            action.invoke()
        }
    }

    /**
     * The change-account text view acts as the filled state's button; a new call replaces the
     * earlier listener.
     */
    fun addActionFilledAccountButton(action: () -> Unit = {}) {
        amountChangeTextViewAccount.setOnClickListener {
            action.invoke()
        }
    }

    /**
     * Reverts to the empty state without clearing any text views or text properties.
     */
    fun clearAccount() {
        emptyInfoLayoutAccount.visibility = VISIBLE
        infoLayoutAccount.visibility = GONE

        bottomIconImageViewAccount.setImageDrawable(drawableIconAccountEmpty)
    }
}
