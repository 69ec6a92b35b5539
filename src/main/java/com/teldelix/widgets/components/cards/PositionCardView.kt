/*
 * Builds a card view that shows an image loaded by URL, a title, a subtitle, an optional tag, a
 * click indicator and a container for extra items. The constructor inflates card_view, finds the
 * child views, then applies XML attributes through the property setters, which write straight into
 * those views. addItemsToShow inflates one layout per CardItemType, appends it to the container
 * and hands it to a bind function that fills the newest child. addAction attaches a click handler
 * to the root only while the card is active.
 */
package com.teldelix.widgets.components.cards

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.text.HtmlCompat
import com.teldelix.widgets.utils.formatAmount
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.squareup.picasso.Picasso

class PositionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Root of the inflated card. addAction sets its click listener here, not on the card view
     * itself.
     */
    private lateinit var cardRootLayout: View
    /**
     * Each assignment starts a new Picasso load into the icon. The default drawable shows while
     * the image loads and again if the load fails.
     */
    var cardUrlImage: String = DEFAULT_STRING
        set(value) {
            field = value
            Picasso.get().load(Uri.parse(field))
                .placeholder(R.drawable.ic_card_default)
                .error(R.drawable.ic_card_default)
                .into(cardIconImageView)
        }
    private lateinit var cardIconImageView: ImageView
    private lateinit var cardClickImageView: ImageView
    private lateinit var cardTitleTextView: TextView
    private lateinit var cardSubtitleTextView: TextView
    private lateinit var cardTagTextView: TextView
    private lateinit var cardFrameLayout: FrameLayout

    /**
     * The setters below write straight into lateinit views, so assigning any of them before
     * setupViews has run throws UninitializedPropertyAccessException.
     */
    var titlePosition: String = DEFAULT_STRING
        set(value) {
            field = value
            cardTitleTextView.text = value
        }
    var subtitlePosition: String = DEFAULT_STRING
        set(value) {
            field = value
            cardSubtitleTextView.text = value
        }
    /**
     * An empty tag removes the tag view from the layout with GONE. Any other value makes it
     * visible again.
     */
    var tagPosition: String = DEFAULT_STRING
        set(value) {
            field = value
            cardTagTextView.text = value
            if (field.isEmpty()) {
                cardTagTextView.visibility = View.GONE
            } else {
                cardTagTextView.visibility = View.VISIBLE
            }
        }
    /**
     * Controls only the click indicator's visibility. addAction also reads this flag, but only at
     * the moment addAction is called.
     */
    var activePosition: Boolean = true
        set(value) {
            field = value
            if (value) {
                cardClickImageView.visibility = View.VISIBLE
            } else {
                cardClickImageView.visibility = View.GONE
            }
        }
    private var cardUrlImageView: String = DEFAULT_STRING

    /**
     * The order matters: inflate, then setupViews, then the attribute setters, because each setter
     * needs its view already found.
     */
    init {
        inflate(context, R.layout.card_view, this)
        setupViews()
        attrs?.let {
            context.styledAttrs(
                it,
                R.styleable.PositionCardView
            ) {
                // A missing attribute defaults to true, and a missing string attribute falls back
                // to DEFAULT_STRING, so tagPosition stays hidden unless the tag is set in XML.
                activePosition = getBoolean(
                    R.styleable.PositionCardView_activePosition,
                    true
                )
                cardUrlImage = getString(
                    R.styleable.PositionCardView_urlImagePosition
                ) ?: DEFAULT_STRING
                titlePosition = getString(
                    R.styleable.PositionCardView_titlePosition
                ) ?: DEFAULT_STRING
                subtitlePosition = getString(
                    R.styleable.PositionCardView_subtitlePosition
                ) ?: DEFAULT_STRING
                tagPosition = getString(
                    R.styleable.PositionCardView_tagPosition
                ) ?: DEFAULT_STRING
            }
        }
    }

    private fun setupViews() {
        cardRootLayout = findViewById(R.id.cardRootLayout)
        cardIconImageView = findViewById(R.id.cardIconImageView)
        cardClickImageView = findViewById(R.id.cardClickImageView)
        cardTitleTextView = findViewById(R.id.cardTitleTextView)
        cardSubtitleTextView = findViewById(R.id.cardSubtitleTextView)
        cardTagTextView = findViewById(R.id.cardTagTextView)
        cardFrameLayout = findViewById(R.id.cardCustomViewContainer)
        // The extra-item container stays hidden until addItemsToShow is first called.
        cardFrameLayout.visibility = View.GONE
    }

    /**
     * Each call appends another child and never removes earlier ones, so repeated calls stack
     * items in the FrameLayout. Every branch adds its view before binding, because each bind
     * function reads the last child.
     */
    fun addItemsToShow(itemType: CardItemType) {
        cardFrameLayout.visibility = View.VISIBLE
        with(cardFrameLayout) {
            when (itemType) {
                is CardItemType.Info -> {
                    // Inflates with a null root, then adds the view to the container by hand.
                    inflate(
                        context,
                        R.layout.card_info_option,
                        null
                    ).also {
                        this@with.addView(it)
                    }
                    bindInfo(itemType)
                }

                is CardItemType.Suggestion -> {
                    inflate(
                        context,
                        R.layout.card_suggestion_option,
                        null
                    ).also {
                        this@with.addView(it)
                    }
                    bindSuggestion(itemType)
                }

                is CardItemType.AdviseButton -> {
                    inflate(
                        context,
                        R.layout.card_rounded_button_option,
                        null
                    ).also {
                        this@with.addView(it)
                    }
                    bindAdviseButtonAction(itemType)
                }

                is CardItemType.AdviseSwitch -> {
                    inflate(
                        context,
                        R.layout.card_switch_button_option,
                        null
                    ).also {
                        this@with.addView(it)
                    }
                    bindAdviseSwitchAction(itemType)
                }

                is CardItemType.Progress -> {
                    inflate(
                        context,
                        R.layout.card_progress_option,
                        null
                    ).also {
                        this@with.addView(it)
                    }
                    bindProgress(itemType)
                }
            }
        }
    }

    /**
     * Finds views inside the child most recently added by addItemsToShow.
     */
    private fun bindProgress(itemType: CardItemType.Progress) {
        val item = cardFrameLayout.getChildAt(cardFrameLayout.childCount - 1)
        item.findViewById<ProgressBar>(R.id.cardProgressProgressBar).apply {
            // A null progress hides the bar. Otherwise the value is truncated to Int, so 42.9
            // shows as 42.
            if (itemType.progress != null) {
                progress = itemType.progress.toInt()
            } else {
                this.visibility = GONE
            }
        }
        // The amount and its label are set only when the amount is non-null. The value is
        // truncated before formatting, so 1234.9 is formatted as 1234, and currency is appended
        // with no space in between.
        if (itemType.availableAmount != null) {
            item.findViewById<TextView>(R.id.cardProgressAmountAvailable).text =
                "${
                    itemType.availableAmount.toInt().formatAmount(
                        itemType.localeFormat
                    )
                }${itemType.currency}"
            item.findViewById<TextView>(R.id.cardProgressTitleAvailable).text =
                itemType.labelAvailable
        }

        if (itemType.consumedAmount != null) {
            // Unlike the available amount, this passes no locale and uses formatAmount's defaults.
            item.findViewById<TextView>(R.id.cardProgressAmountConsumed).text =
                "${itemType.consumedAmount.toInt().formatAmount()}${itemType.currency}"
            item.findViewById<TextView>(R.id.cardProgressTitleConsumed).text =
                itemType.labelConsumed
        }
    }

    private fun bindSuggestion(itemType: CardItemType.Suggestion) {
        with(cardFrameLayout.getChildAt(cardFrameLayout.childCount - 1)) {
            // info is parsed as HTML in legacy mode. Null is treated as an empty string.
            this.findViewById<TextView>(R.id.cardSuggestionOptionTitleTextView).text =
                HtmlCompat.fromHtml(
                    itemType.info ?: "",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }
    }

    private fun bindInfo(
        itemType: CardItemType.Info
    ) {
        with(cardFrameLayout.getChildAt(cardFrameLayout.childCount - 1)) {
            findViewById<ImageView>(R.id.cardInfoOptionIcon).apply {
                // A null iconRes falls back to resource id 0, which leaves the icon without a
                // drawable.
                setImageResource(itemType.iconRes ?: 0)
            }
            findViewById<TextView>(R.id.cardInfoOptionTitleTextView).text =
                itemType.info
        }
    }

    private fun bindAdviseButtonAction(
        itemType: CardItemType.AdviseButton
    ) {
        with(cardFrameLayout.getChildAt(cardFrameLayout.childCount - 1)) {
            // Each tap runs the item's block.
            findViewById<Button>(R.id.cardRoundedButtonAction).setOnClickListener {
                itemType.block.invoke()
            }
            findViewById<ImageView>(R.id.cardRoundedButtonIconImageView).apply {
                setImageResource(itemType.iconRes ?: 0)
            }
            findViewById<TextView>(R.id.cardRoundedButtonTitleTextView).apply {
                text = itemType.title
            }
            findViewById<TextView>(R.id.cardRoundedButtonSubtitleTextView).apply {
                text = itemType.subtitle
            }
            // The same view as the click target. Button extends TextView, so it can be looked up
            // here as a TextView to set its label.
            findViewById<TextView>(R.id.cardRoundedButtonAction).text = itemType.textButton
        }
    }

    private fun bindAdviseSwitchAction(
        itemType: CardItemType.AdviseSwitch
    ) {
        with(cardFrameLayout.getChildAt(cardFrameLayout.childCount - 1)) {
            // The switch's initial checked state is left as the layout defines it. The block
            // receives the new state on every change.
            findViewById<SwitchCompat>(R.id.cardSwitchButtonAction)
                .setOnCheckedChangeListener { _, isChecked ->
                    itemType.block.invoke(isChecked)
                }
            findViewById<ImageView>(R.id.cardSwitchButtonIconImageView).apply {
                setImageResource(itemType.iconRes ?: 0)
            }
            findViewById<TextView>(R.id.cardSwitchButtonTitleTextView).apply {
                text = itemType.title
            }
            findViewById<TextView>(R.id.cardSwitchButtonSubtitleTextView).apply {
                text = itemType.subtitle
            }
        }
    }

    /**
     * The flag is checked only now. Calling this while inactive attaches nothing, and turning
     * activePosition off later does not remove a listener that is already set.
     */
    fun addAction(
        action: () -> Unit = { }
    ) {
        if (activePosition) {
            cardRootLayout.setOnClickListener(
                OnClickListener {
                    action()
                }
            )
        }
    }

    companion object {
        /**
         * Empty string used as the default for every text property and for the image URL.
         */
        const val DEFAULT_STRING = ""
    }
}
