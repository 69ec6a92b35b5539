/*
 * Shows a list of SuccessOption items in a RecyclerView, with one row layout for each option
 * subtype. getItemViewType turns each item into its subtype's type value. onCreateViewHolder maps
 * that value back to a layout and wraps the inflated row in a SuccessHolder. onBindViewHolder then
 * checks the item's subtype again to call the matching bind method. Rows are recycled, so each
 * bind method writes every field it controls on every call.
 */
package com.teldelix.widgets.components.success.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.labels.AmountLabel
import com.teldelix.widgets.components.success.AlertColor
import com.teldelix.widgets.components.success.SuccessOption
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgetsdemo.R

class SuccessAdapter(val list: List<SuccessOption>) :
    RecyclerView.Adapter<SuccessAdapter.SuccessHolder>() {

    // The view type of each option is taken from a default instance of its class
    override fun getItemViewType(position: Int) = when (list[position]) {
        is SuccessOption.Header -> SuccessOption.Header.type
        is SuccessOption.Amount -> SuccessOption.Amount().type
        is SuccessOption.Action -> SuccessOption.Action().type
        is SuccessOption.CustomView -> SuccessOption.CustomView().type
        is SuccessOption.AlternativeHeader -> SuccessOption.AlternativeHeader().type
        is SuccessOption.Alert -> SuccessOption.Alert().type
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: SuccessHolder, position: Int) {
        // The subtype chooses the bind method, and Header rows show only what their layout
        // contains.
        when (val item = list[position]) {
            is SuccessOption.Amount -> holder.bindAmount(item)
            is SuccessOption.Action -> holder.bindAction(item)
            is SuccessOption.CustomView -> holder.bindCustomView(item)
            is SuccessOption.AlternativeHeader -> holder.bindAlternativeHeader(item)
            is SuccessOption.Alert -> holder.bindAlert(item)
            is SuccessOption.Header -> Unit // nothing to bind
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuccessHolder {
        // Type values are compared in branch order, so if two subtypes reported the same value the
        // first branch would choose the layout; any value not listed inflates the header layout.
        val layout = when (viewType) {
            SuccessOption.Header.type -> R.layout.success_header
            SuccessOption.Amount().type -> R.layout.success_amount_item
            SuccessOption.Action().type -> R.layout.success_option_item
            SuccessOption.CustomView().type -> R.layout.custom_view_item
            SuccessOption.AlternativeHeader().type -> R.layout.alternative_success_header
            SuccessOption.Alert().type -> R.layout.success_alert_item
            else -> R.layout.success_header
        }

        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still shapes the row's layout params.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return SuccessHolder(view)
    }

    inner class SuccessHolder(val currentView: View) : RecyclerView.ViewHolder(currentView) {

        fun bindAction(actionItem: SuccessOption.Action) {
            // The listener passes the item itself to onClick, and a null onClick makes a tap do
            // nothing. Setting a listener also makes the view clickable, which the end of this
            // method overrides.
            currentView.setOnClickListener { actionItem.onClick?.invoke(actionItem) }
            // A null iconRes becomes resource id 0, which leaves the icon empty instead of keeping
            // a recycled row's icon.
            currentView.findViewById<ImageView>(R.id.successOptionIconImageView)
                .setImageResource(actionItem.iconRes ?: 0)
            currentView.findViewById<ImageView>(R.id.successOptionIconActionImageView).visibility =
                if (actionItem.hasAction) View.VISIBLE else View.GONE
            currentView.findViewById<TextView>(R.id.successOptionTitleTextView).text =
                actionItem.title
            currentView.findViewById<TextView>(R.id.successOptionSubtitleTextView).text =
                actionItem.subtitle
            currentView.findViewById<View>(R.id.successOptionTopSeparatorView).visibility =
                if (actionItem.showTopDivider) View.VISIBLE else View.GONE
            currentView.findViewById<View>(R.id.successOptionBottomSeparatorView).visibility =
                if (actionItem.showBottomDivider) View.VISIBLE else View.GONE
            // This has to come after setOnClickListener, which turns clickable on, so that rows
            // without an action end up neither clickable nor focusable.
            currentView.isClickable = actionItem.hasAction
            currentView.isFocusable = actionItem.hasAction
        }

        fun bindAlert(actionItem: SuccessOption.Alert) {
            // An explicit title wins. Otherwise the title is read from resources by color: RED
            // gives the important text and every other color gives the notices text.
            if (actionItem.title != null) {
                currentView.findViewById<TextView>(R.id.succcesTitleAlert).text =
                    actionItem.title
            } else {
                val title = if (actionItem.color == AlertColor.RED) {
                    R.string.success_alert_title_important
                } else {
                    R.string.success_alert_title_notices
                }
                val stringTitle = currentView.resources.getString(title)
                currentView.findViewById<TextView>(R.id.succcesTitleAlert).text =
                    stringTitle
            }
            currentView.findViewById<TextView>(R.id.succcesContentAlert).text =
                actionItem.content

            // The same RED test picks both the icon tint and the background. A RED alert gets the
            // red tint and red background, and any other color gets the dark orange tint and
            // yellow background.
            val alertColor = if (actionItem.color == AlertColor.RED) {
                ColorUtils.getBrarotoRed(currentView.context)
            } else {
                ContextCompat.getColor(currentView.context, R.color.braroto_orange_dark)
            }
            ImageViewCompat.setImageTintList(
                currentView.findViewById<ImageView>(R.id.successIconAlert),
                ColorStateList.valueOf(alertColor)
            )

            currentView.findViewById<View>(R.id.successAlertLayout)
                .setBackgroundResource(
                    if (actionItem.color == AlertColor.RED) {
                        R.drawable.bg_success_alert_red
                    } else {
                        R.drawable.bg_success_alert_yellow
                    }
                )
        }

        fun bindAlternativeHeader(actionItem: SuccessOption.AlternativeHeader) {
            // Both texts are set even when null, which clears them on a recycled row.
            val messageResult: String? = actionItem.messageResult
            currentView.findViewById<TextView>(R.id.alternativeHeaderMessageTextView).text =
                messageResult

            val title: String? = actionItem.title
            currentView.findViewById<TextView>(R.id.alternativeHeaderReadyTextView).text =
                title
        }

        fun bindAmount(actionItem: SuccessOption.Amount) {
            // The amount and currency are passed to AmountLabel, which does its own formatting.
            currentView.findViewById<AmountLabel>(R.id.amountLabel)
                .formatText(actionItem.amount, actionItem.currency)
            // A null title or subtitle clears the label's current text.
            actionItem.title.run {
                currentView.findViewById<TextView>(R.id.amountInfoLabel).text = this
            }
            actionItem.subtitle.run {
                currentView.findViewById<TextView>(R.id.amountSubtitleLabel).text = this
            }
        }

        /**
         * A View can have only one parent, so the supplied view is detached from any previous
         * parent before it is added here.
         */
        fun bindCustomView(actionItem: SuccessOption.CustomView) {
            val container = currentView.findViewById<FrameLayout>(R.id.customViewContainer)
            // Clearing first means a recycled container holds only the current item's view, and a
            // null view leaves it empty.
            container.removeAllViews()
            actionItem.view?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                container.addView(it)
            }
        }
    }
}
