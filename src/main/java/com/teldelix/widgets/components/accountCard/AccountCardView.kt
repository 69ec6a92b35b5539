/*
 * A compound card view that inflates account_card_view into itself and shows account amounts,
 * badges, a footer and breadcrumbs. Callers or XML attributes set string and drawable properties,
 * and each setter writes its value into a child view and usually shows or hides views based on
 * whether the text is empty. Footer and badge setters end with checkBottomPadding, which reads all
 * five of those text properties together, so the visible result depends on the order of
 * assignments. Breadcrumbs are rebuilt as a group through setBreadcrumbs.
 */
package com.teldelix.widgets.components.accountCard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.components.labels.AmountLabel
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class AccountCardView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up on first access. Every setter below touches them, so the layout
     * must be inflated before any property is assigned, and init does this first.
     */
    private val headerImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.accountCardHeaderImage)
    }
    private val titleText: TextView by lazy {
        findViewById<TextView>(R.id.accountCardTitleText)
    }
    private val accountText: TextView by lazy {
        findViewById<TextView>(R.id.accountCardAccountText)
    }
    private val availableText: AmountLabel by lazy {
        findViewById<AmountLabel>(R.id.accountCardAvailableAmountLabel)
    }
    private val blockedText: TextView by lazy {
        findViewById<TextView>(R.id.accountCardBlockedText)
    }
    private val blockedLabelText: TextView by lazy {
        findViewById<TextView>(R.id.accountCardBlockedLabelText)
    }
    private val breadcrumbLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.containerBreadcrumb)
    }
    private val leftLabelText: TextView by lazy {
        findViewById<TextView>(R.id.accountCardLeftText)
    }
    private val leftBadgeText: TextView by lazy {
        findViewById<TextView>(R.id.accountCardLeftBadgeText)
    }
    private val rightBadgeText: TextView by lazy {
        findViewById<TextView>(R.id.accountCardRightBadgeText)
    }
    private val rightImage: ImageView by lazy {
        findViewById<ImageView>(R.id.accountCardRightImage)
    }
    private val footerLayout: View by lazy {
        findViewById<View>(R.id.accountCardFooterLayout)
    }
    private val footerTitleText: TextView by lazy {
        findViewById<TextView>(R.id.accountCardFooterTitleText)
    }
    private val footerSubtitleText: TextView by lazy {
        findViewById<TextView>(R.id.accountCardFooterSubtitleText)
    }
    private val footerImageView: ImageView by lazy {
        findViewById<ImageView>(R.id.accountCardFooterImage)
    }


    /**
     * A null value leaves the previously set drawable in place. Only a non-null value replaces it.
     */
    var footerImage: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                footerImageView.setImageDrawable(value)
            }
        }
    /**
     * A null value keeps the current background. The footerLayout is also shown or hidden by
     * setFooterVisibility, not here.
     */
    var footerLayoutBackground: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                footerLayout.background = value
            }
        }

    /**
     * A null value hides the header image with GONE. A non-null value only sets the drawable and
     * leaves visibility as it is.
     */
    var image: Drawable? = null
        set(value) {
            field = value
            when (value != null) {
                true -> {
                    headerImageView.setImageDrawable(value)
                }
                false -> {
                    headerImageView.setViewVisibility(false)
                }
            }
        }
    /**
     * The listener reads footerAction when clicked, not when assigned. Setting it to null keeps a
     * listener that does nothing.
     */
    var footerAction: (() -> Unit)? = null
        set(value) {
            field = value
            footerLayout.setOnClickListener { footerAction?.invoke() }
        }
    /**
     * The style is applied before formatText, so the separator and text sizes are in place when
     * the amount is formatted. It is applied again on every assignment.
     */
    var available: String = ""
        set(value) {
            field = value
            applyAvailableStyle()
            availableText.formatText(field)
        }
    /**
     * An empty string hides both the amount and its label.
     */
    var blocked: String = ""
        set(value) {
            field = value
            blockedText.text = field
            setBlockedAmountVisibility()
        }
    var title: String = ""
        set(value) {
            field = value
            titleText.text = field
        }
    var account: String = ""
        set(value) {
            field = value
            accountText.text = field
        }
    var leftBadge: String = ""
        set(value) {
            field = value
            leftBadgeText.text = field
            leftBadgeText.setViewVisibility(leftBadge.isNotEmpty())
            checkBottomPadding()
        }
    var leftText: String = ""
        set(value) {
            field = value
            leftLabelText.text = field
            leftLabelText.setViewVisibility(leftText.isNotEmpty())
            checkBottomPadding()
        }
    /**
     * One value controls both the right badge text and the right image.
     */
    var rightBadge: String = ""
        set(value) {
            field = value
            rightBadgeText.text = field
            rightBadgeText.setViewVisibility(rightBadge.isNotEmpty())
            rightImage.setViewVisibility(rightBadge.isNotEmpty())
            checkBottomPadding()
        }
    var footerTitle: String = ""
        set(value) {
            field = value
            footerTitleText.text = field
            setFooterVisibility()
            checkBottomPadding()
        }
    var footerSubtitle: String = ""
        set(value) {
            field = value
            footerSubtitleText.text = field
            setFooterVisibility()
            checkBottomPadding()
        }


    /**
     * A null separatorType leaves the BreadcrumbView's own separator setting unchanged.
     */
    data class Breadcrumb(val text: String, val separatorType: BreadcrumbView.SeparatorType?)

    /**
     * Default property values such as "" do not run setters, so views keep their layout state
     * until an attribute is assigned. Example with no text attributes set: leftBadge = "" makes
     * leftBadgeText GONE, then checkBottomPadding finds all texts empty and makes both badges
     * INVISIBLE. The same happens again after leftText.
     */
    init {
        inflate(context, R.layout.account_card_view, this)
        attrs?.let {
            // String attributes that are not set come back null, and orEmpty turns them into "",
            // which the setters treat as hidden.
            context.styledAttrs(it, R.styleable.AccountCardView) {
                available = this.getString(R.styleable.AccountCardView_accountCardAvailableAmount).orEmpty()
                blocked = this.getString(R.styleable.AccountCardView_accountCardBlockedAmount).orEmpty()
                title = this.getString(R.styleable.AccountCardView_accountCardTitle).orEmpty()
                account = this.getString(R.styleable.AccountCardView_accountCardAccountNumber).orEmpty()
                footerTitle = this.getString(R.styleable.AccountCardView_accountCardFooterTitle).orEmpty()
                footerSubtitle = this.getString(R.styleable.AccountCardView_accountCardFooterSubtitle).orEmpty()
                footerImage = this.getDrawable(R.styleable.AccountCardView_accountCardFooterImage)
                rightBadge = this.getString(R.styleable.AccountCardView_accountCardRightBadge).orEmpty()
                leftBadge = this.getString(R.styleable.AccountCardView_accountCardLeftBadge).orEmpty()
                leftText = this.getString(R.styleable.AccountCardView_accountCardLeftLabel).orEmpty()
                footerLayoutBackground = this.getDrawable(R.styleable.AccountCardView_accountCardFooterBackground)
                image = this.getDrawable(R.styleable.AccountCardView_accountCardHeaderImage)
            }
        }

    }

    /**
     * This passes dimen resource ids, not pixel sizes. The integer part uses the larger one.
     */
    private fun applyAvailableStyle() {
        availableText.apply {
            separator = ','
            textSizeInteger = R.dimen.text_size_28
            textSizeDecimal = R.dimen.text_size_16
        }
    }

    /**
     * When footerTitle, footerSubtitle, leftText, rightBadge and leftBadge are all empty, both
     * badges become INVISIBLE instead of GONE, so they still take up layout space. This method
     * never makes anything visible again. Only the leftBadge and rightBadge setters do that.
     */
    private fun checkBottomPadding() {
        if (footerTitle.isEmpty() && footerSubtitle.isEmpty() && leftText.isEmpty() && rightBadge.isEmpty()
                && leftBadge.isEmpty()) {
            leftBadgeText.setViewVisibility(false, View.INVISIBLE)
            rightBadgeText.setViewVisibility(false, View.INVISIBLE)
        }
    }

    private fun setBlockedAmountVisibility() {
        blockedText.setViewVisibility(blocked.isNotEmpty())
        blockedLabelText.setViewVisibility(blocked.isNotEmpty())
    }

    /**
     * The footer container is shown when either text is non-empty. Example: footerTitle = "A" and
     * footerSubtitle = "" make the layout and title visible and the subtitle GONE. The footer
     * setters call checkBottomPadding again after this one.
     */
    private fun setFooterVisibility() {
        footerLayout.setViewVisibility(footerTitle.isNotEmpty() || footerSubtitle.isNotEmpty())
        footerTitleText.setViewVisibility(footerTitle.isNotEmpty())
        footerSubtitleText.setViewVisibility(footerSubtitle.isNotEmpty())
        checkBottomPadding()
    }

    /**
     * Hidden views default to GONE. checkBottomPadding passes INVISIBLE so the badges keep their
     * space.
     */
    private fun View.setViewVisibility(visibility: Boolean, noVisibility: Int = View.GONE) {
        this.visibility = if(visibility) View.VISIBLE else noVisibility
    }

    /**
     * Existing crumbs are removed first, so each call replaces the whole set. Calling with no
     * arguments leaves the container empty.
     */
    fun setBreadcrumbs(vararg breadcrumbs: Breadcrumb) {
        breadcrumbLayout.removeAllViews()
        breadcrumbs.forEach {
            breadcrumbLayout.addView(BreadcrumbView(context).apply {
                text = it.text
                it.separatorType?.let { separatorType = it }
            })
        }
    }
}
