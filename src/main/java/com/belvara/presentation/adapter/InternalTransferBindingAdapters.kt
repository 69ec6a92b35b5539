/*
 * Data-binding adapters for the internal transfer screens. They show initials for source and
 * destination transferables, swap an icon when an EditText gains or loses focus, format a
 * commission into a text template, toggle a commission helper link and report when an input is
 * cleared. Each adapter acts only on the views and values passed to it, and no state is shared
 * between them.
 */
package com.belvara.presentation.adapter

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CurrencyUtils
import com.belvara.R
import com.belvara.presentation.model.TransferableVO

object InternalTransferBindingAdapters {
    @BindingAdapter("destInitials")
    @JvmStatic
    fun destinationInitials(tv: TextView, transferable: TransferableVO?) {
        // A bound transferable shows its initials in blue on the account circle. A null one shows
        // the plus string in white on the empty account circle.
        transferable?.let {
            // If the alias is numeric once hyphens are removed, for example "1234-5678", the type
            // description supplies the initials instead of the alias.
            tv.text =
                if (isNumeric(it.alias)) getAliasInitials(it.typeDescription)
                else getAliasInitials(it.alias)

            tv.setTextColor(ContextCompat.getColor(tv.context, R.color.braroto_blue))
            tv.background =
                ContextCompat.getDrawable(tv.context, R.drawable.inbank_transfers_account_circle)
        } ?: run {
            tv.text = tv.context.getText(R.string.plus)
            tv.setTextColor(ContextCompat.getColor(tv.context, android.R.color.white))
            tv.background = ContextCompat.getDrawable(
                tv.context,
                R.drawable.inbank_transfers_empty_account_circle
            )
        }
    }

    /**
     * Trims, splits on runs of whitespace and joins the first letters of the first two words.
     * "Cuenta Nomina Plus" gives "CN" and "Ahorro" gives "A". Null gives an empty string, and so
     * does a blank value, because its single empty piece is dropped.
     */
    private fun getAliasInitials(value: String?): String {
        return if (value == null) "" else value.trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray().let { words ->
                    when (words.size) {
                        0 -> ""
                        1 -> if (words[0].isNotEmpty()) words[0].substring(0, 1) else ""
                        else -> words[0].substring(0, 1) + words[1].substring(0, 1)
                    }
                }
    }

    /**
     * Hyphens are stripped before parsing, so "12-34" counts as numeric, and null yields false.
     * The returns inside let exit isNumeric itself.
     */
    private fun isNumeric(str: String?): Boolean {
        return str?.replace("-", "")?.let {
            try {
                it.toDouble()
            } catch (e: NumberFormatException) {
                return false
            }
            return true
        } ?: false
    }

    @BindingAdapter("sourceInitials")
    @JvmStatic
    fun sourceInitials(tv: TextView, transferable: TransferableVO?) {
        // Unlike the destination adapter, this one changes only the text; colour and background
        // stay as the layout set them.
        transferable?.let {
            tv.text =
                if (isNumeric(it.alias)) getAliasInitials(it.typeDescription)
                else getAliasInitials(it.alias)
        } ?: run {
            tv.text = tv.context.getText(R.string.plus)
        }
    }

    @BindingAdapter(value = ["updateImage", "resource", "resourceFocus", "onFocusChange"], requireAll = false)
    @JvmStatic
    fun changeIconOnFocusChange(
        editText: EditText,
        updateImage: ImageView,
        resource: Drawable,
        resourceFocus: Drawable,
        onFocusChange: View.OnFocusChangeListener?
    ) {
        // Replaces any focus listener already on the EditText. The forwarded onFocusChange runs
        // only when focus is lost, before the resting icon is restored.
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            when (hasFocus) {
                true -> {
                    updateImage.setImageDrawable(resourceFocus)
                }
                false -> {
                    onFocusChange?.onFocusChange(view, hasFocus)
                    updateImage.setImageDrawable(resource)
                }
            }
        }
    }

    @BindingAdapter("justifyCommissionText", "hostCoin", "justifyInfo")
    @JvmStatic
    fun justifyCommissionText(
        textView: TextView,
        commission: String?,
        hostCoin: String?,
        justifyInfo: String
    ) {
        // The commission string is parsed to a cents value using the configured locale format,
        // then formatted with hostCoin. justifyInfo must be a format pattern whose single
        // placeholder receives that text.
        val commissionLong =
            CurrencyUtils.parseCentsFromString(commission, CoreIntegrator.configProvider.localeFormat)
        val commissionText = CurrencyUtils.formatCurrency(commissionLong, hostCoin)
        val commissionTotalText = justifyInfo.format(commissionText)
        textView.text = commissionTotalText
    }

    @BindingAdapter(value = ["commissionHelper", "commissionHelperOnClick"], requireAll = false)
    @JvmStatic
    fun setCommissionHelper(view: TextView, showCommissionHelper: Long?, listener: View.OnClickListener) {
        // Clears any earlier click listener first, so a rebinding that hides the view leaves no
        // stale handler. A non-null value hides the helper. Only a null value gives it the gray
        // rate text and the listener, and visibility is not set back here.
        view.setOnClickListener(null)
        if (showCommissionHelper != null) {
            view.visibility = View.GONE
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.braroto_gray))
            view.text = view.context.getText(R.string.transfers_current_rate_comission)
            view.setOnClickListener(listener)
        }
    }

    @BindingAdapter("onEditTextEmpty")
    @JvmStatic
    fun onEditTextEmpty(editText: EditText, listener: TextViewBindingAdapter.OnTextChanged) {
        // A new watcher is added on every binding. The listener fires only when the text becomes
        // empty, for example after the last character is deleted.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    listener.onTextChanged(s, start, before, count)
                }
            }
        })
    }
}
