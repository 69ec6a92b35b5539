/*
 * A card that shows an account's title, account, category, amounts, progress bar, danger notice
 * and action button, built from an inflated layout. Each public property setter writes its value
 * into a child view and then recalculates visibility: an empty string hides a text and its label,
 * a null image hides the image, and a null or negative progress hides the bar. In init, XML
 * attributes are applied through these same setters, so the same rules hold from construction.
 * Click callbacks are read when the click happens, so replacing one needs no rewiring.
 */
package com.teldelix.widgets.components.accountPosition

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class AccountPositionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access, which is only safe after init has inflated the layout. The
     * defaults below skip their setters, so until a setter runs, each child's visibility is
     * whatever the layout declares.
     */
    private val accountImage: ImageView by lazy { findViewById(R.id.accountPositionImage) }
    private val titleText: TextView by lazy { findViewById(R.id.accountPositionTitleText) }
    private val accountText: TextView by lazy { findViewById(R.id.accountPositionAccountText) }
    private val categoryText: TextView by lazy { findViewById(R.id.accountPositionCategoryText) }
    private val consumedAmountText: TextView by lazy { findViewById(R.id.accountPositionConsumedValueText) }
    private val consumedLabelText: TextView by lazy { findViewById(R.id.accountPositionConsumedLabelText) }
    private val availableAmountText: TextView by lazy { findViewById(R.id.accountPositionAvailableValueText) }
    private val availableLabelText: TextView by lazy { findViewById(R.id.accountPositionAvailableLabelText) }
    private val blockedAmountText: TextView by lazy { findViewById(R.id.accountPositionBlockedValueText) }
    private val blockedLabelText: TextView by lazy { findViewById(R.id.accountPositionBlockedLabelText) }
    private val progress: ProgressBar by lazy { findViewById(R.id.accountPositionProgress) }
    private val mainLayout: View by lazy { findViewById(R.id.accountPositionLayout) }
    private val highlightColorLayout: View by lazy { findViewById(R.id.accountPositionHighlightColorLayout) }

    private val dangerLayout: View by lazy { findViewById(R.id.accountPositionDangerLayout) }
    private val dangerTitleText: TextView by lazy { findViewById(R.id.accountPositionDangerTitleText) }
    private val dangerSubtitleText: TextView by lazy { findViewById(R.id.accountPositionDangerSubtitleText) }

    private val buttonLayout: View by lazy { findViewById(R.id.accountPositionButtonLayout) }
    private val buttonTitleText: TextView by lazy { findViewById(R.id.accountPositionTitleButtonText) }
    private val buttonSubtitleText: TextView by lazy { findViewById(R.id.accountPositionSubtitleButtonText) }

    /**
     * Unlike most setters here, this one never hides anything, so an empty title leaves an empty
     * but visible text.
     */
    var title: String = ""
        set(value) {
            field = value
            titleText.text = field
        }

    /**
     * Setting null keeps the previous drawable in the ImageView and only hides it.
     */
    var image: Drawable? = null
        set(value) {
            field = value
            if (field != null) accountImage.setImageDrawable(field)
            setImageVisibility()
        }

    var account: String = ""
        set(value) {
            field = value
            accountText.text = field
        }

    var category: String = ""
        set(value) {
            field = value
            categoryText.text = field
            setCategoryVisibility()
        }

    var consumedAmount: String = ""
        set(value) {
            field = value
            consumedAmountText.text = field
            setConsumedAmountVisibility()
        }

    var availableAmount: String = ""
        set(value) {
            field = value
            availableAmountText.text = field
            setAvailableAmountVisibility()
        }

    var blockedAmount: String = ""
        set(value) {
            field = value
            blockedAmountText.text = field
            setBlockedAmountVisibility()
        }

    var dangerTitle: String = ""
        set(value) {
            field = value
            dangerTitleText.text = field
            setDangerVisibility()
        }

    var dangerSubtitle: String = ""
        set(value) {
            field = value
            dangerSubtitleText.text = field
            setDangerVisibility()
        }

    var buttonTitle: String = ""
        set(value) {
            field = value
            buttonTitleText.text = field
            setButtonVisibility()
        }

    var buttonSubtitle: String = ""
        set(value) {
            field = value
            buttonSubtitleText.text = field
            setButtonVisibility()
        }

    /**
     * Null and negative values both hide the bar, but 0 shows an empty bar. An absent XML
     * attribute arrives as -1 and keeps the bar hidden.
     */
    var currentProgress: Int? = null
        set(value) {
            field = value
            if (field != null) progress.progress = field!!
            setProgressVisibility()
        }

    /**
     * -1 means no highlight. Opaque white has the ARGB int 0xFFFFFFFF, which is -1, so it falls
     * into the no-highlight branch too.
     */
    var hightlightColor: Int = -1
        set(value) {
            field = value
            setHighLightLayoutVisibility()
        }

    /**
     * The main layout's own background, saved the first time the highlight is turned off, so it
     * can be restored when a color is set again.
     */
    private var highlightCardBackground: Drawable? = null

    var cardAction: (() -> Unit)? = null
        set(value) {
            field = value
            // The lambda reads cardAction at click time, so setting null leaves a listener that
            // does nothing. Android also marks a view clickable when a listener is set.
            findViewById<ConstraintLayout>(R.id.accountPositionLayout).setOnClickListener { cardAction?.invoke() }
        }

    var buttonAction: (() -> Unit)? = null
        set(value) {
            field = value
            buttonLayout.setOnClickListener { buttonAction?.invoke() }
        }

    var dangerAction: (() -> Unit)? = null
        set(value) {
            field = value
            dangerLayout.setOnClickListener { dangerAction?.invoke() }
        }

    /**
     * Null leaves the text's current color unchanged.
     */
    var buttonTitleColor: Int? = null
        set(value) {
            field = value
            if(field != null)
            buttonTitleText.setTextColor(value!!)
        }
    var buttonSubitleColor: Int? = null
        set(value) {
            field = value
            if(field != null)
            buttonSubtitleText.setTextColor(value!!)
        }

    init {
        // Inflating must come first, because every setter below reaches child views through the
        // lazy lookups.
        inflate(context, R.layout.view_account_position, this)

        // Views built in code with no attributes skip this block, so their properties stay at the
        // defaults above.
        attrs?.let {
            context.styledAttrs(it, R.styleable.AccountPositionView) {
                title = getString(R.styleable.AccountPositionView_accountPositionTitle).orEmpty()
                account = getString(R.styleable.AccountPositionView_accountPositionAccount).orEmpty()
                image = getDrawable(R.styleable.AccountPositionView_accountPositionImage)
                category = getString(R.styleable.AccountPositionView_accountPositionCategory).orEmpty()
                consumedAmount = getString(R.styleable.AccountPositionView_accountPositionConsumed).orEmpty()
                availableAmount = getString(R.styleable.AccountPositionView_accountPositionAvailable).orEmpty()
                blockedAmount = getString(R.styleable.AccountPositionView_accountPositionBlocked).orEmpty()
                // The -1 default hides the progress bar when the attribute is missing.
                currentProgress = getInt(R.styleable.AccountPositionView_accountPositionProgress, -1)
                dangerTitle = getString(R.styleable.AccountPositionView_accountPositionDangerTitle).orEmpty()
                dangerSubtitle = getString(R.styleable.AccountPositionView_accountPositionDangerSubtitle).orEmpty()
                buttonTitle = getString(R.styleable.AccountPositionView_accountPositionButtonTitle).orEmpty()
                buttonSubtitle = getString(R.styleable.AccountPositionView_accountPositionButtonSubtitle).orEmpty()
                // The -1 default selects the plain white card without the color strip.
                hightlightColor = getColor(R.styleable.AccountPositionView_accountPositionHighlightColor, -1)
                // With no attribute, both button texts are colored with the library's black.
                buttonTitleColor = getColor(R.styleable.AccountPositionView_accountPositionButtonTitleColor, ContextCompat.getColor(context, R.color.braroto_black))
                buttonSubitleColor = getColor(R.styleable.AccountPositionView_accountPositionButtonSubtitleColor, ContextCompat.getColor(context, R.color.braroto_black))
            }
        }
    }

    private fun setAvailableAmountVisibility() {
        // The value and its label appear and disappear together.
        setViewVisibility(availableAmountText, availableAmount.isNotEmpty())
        setViewVisibility(availableLabelText, availableAmount.isNotEmpty())
    }

    private fun setBlockedAmountVisibility() {
        setViewVisibility(blockedAmountText, blockedAmount.isNotEmpty())
        setViewVisibility(blockedLabelText, blockedAmount.isNotEmpty())
    }

    private fun setButtonVisibility() {
        // The container shows if either text is non-empty, and each text is toggled on its own.
        // For example, title "Pay" with an empty subtitle shows the layout and the title but hides
        // the subtitle.
        setViewVisibility(buttonLayout, buttonTitle.isNotEmpty() || buttonSubtitle.isNotEmpty())
        setViewVisibility(buttonTitleText, buttonTitle.isNotEmpty())
        setViewVisibility(buttonSubtitleText, buttonSubtitle.isNotEmpty())
    }

    private fun setCategoryVisibility() {
        setViewVisibility(categoryText, category.isNotEmpty())
    }

    private fun setConsumedAmountVisibility() {
        setViewVisibility(consumedAmountText, consumedAmount.isNotEmpty())
        setViewVisibility(consumedLabelText, consumedAmount.isNotEmpty())
    }

    private fun setDangerVisibility() {
        // This follows the same rule as the button: the notice stays while either line has text.
        setViewVisibility(dangerLayout, dangerTitle.isNotEmpty() || dangerSubtitle.isNotEmpty())
        setViewVisibility(dangerTitleText, dangerTitle.isNotEmpty())
        setViewVisibility(dangerSubtitleText, dangerSubtitle.isNotEmpty())
    }

    // -1 means no highlight color: plain white card without the color strip
    private fun setHighLightLayoutVisibility() {
        if (hightlightColor != -1) {
            (highlightColorLayout.background.mutate() as GradientDrawable).setColor(hightlightColor)
            // This restores the background only if one was saved. On a first call with a color,
            // the layout's original background is simply kept.
            highlightCardBackground?.let { mainLayout.background = it }
            highlightColorLayout.visibility = View.VISIBLE
        } else {
            // The background is saved only once, so repeated no-highlight calls never overwrite
            // the original with bg_white_card.
            if (highlightCardBackground == null) highlightCardBackground = mainLayout.background
            mainLayout.setBackgroundResource(R.drawable.bg_white_card)
            highlightColorLayout.visibility = View.GONE
        }
    }

    private fun setImageVisibility() {
        setViewVisibility(accountImage, image != null)
    }

    private fun setProgressVisibility() {
        // Null is mapped to -1 so that it takes the same hidden path as negative values.
        setViewVisibility(progress, (currentProgress ?: -1) >= 0)
    }

    private fun setViewVisibility(view: View, isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view gives up its space in the layout.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * This skips the account property, so its backing field keeps the last plain string. Assigning
     * account later replaces this spanned text.
     */
    fun setAccountTextFromSpanned(text: Spanned) {
        accountText.text = text
    }
}
