/*
 * Formats account numbers for display. A data-binding adapter sets a TextView either to the raw
 * value or to an HTML-grouped rendering, and a helper strips that markup back out.
 */
package com.quataro.utilities

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.quataro.integration.AccountIntegrator
import com.elroro.coreutils.extensions.fromHtml

object AccountUtils {
    @BindingAdapter("iban")
    @JvmStatic
    fun setIban(tv: TextView, iban: String?) {
        // A null or empty value clears the view so that no stale number stays visible.
        if (iban == null || iban.isEmpty()) {
            tv.text = ""
        } else {
            // The bold, grouped HTML form is used only when the provider does not report
            // usesSwiftABA; otherwise the value is shown unchanged.
            if (!AccountIntegrator.getAccountsProvider().usesSwiftABA()) {
                tv.text = accountNumberFormatHtml(iban).toString().fromHtml()
            } else {
                tv.text = iban
            }
        }
    }

    @JvmStatic
    fun accountNumberFormatFROMHtml(accountNumber: CharSequence): CharSequence {
        // Undoes accountNumberFormatHtml by removing the bold tags and every space, giving back
        // the bare number.
        return accountNumber.toString()
            .replace("</b>", "")
            .replace("<b>", "")
            .replace(" ", "")
    }

    // Bolds the first group of four characters and separates the rest in groups of four
    @JvmStatic
    fun accountNumberFormatHtml(accountNumber: CharSequence): CharSequence {
        val iban = accountNumber.toString().replace(" ", "")
        val ibanStringB = StringBuffer(iban)

        var bolded = false
        // Position tracks where the next separator goes in the growing buffer; for "ABCD12345678"
        // this gives "ABCD</b> 1234 5678", then the prefix tag is added.
        var position = 4
        while (position < ibanStringB.length) {
            if (bolded) {
                ibanStringB.insert(position, " ")
                // Five is one inserted space plus the next four characters.
                position += 5
            } else {
                ibanStringB.insert(position, "</b> ")
                // Nine is the five inserted characters plus the next group of four.
                position += 9
            }
            bolded = true
        }
        ibanStringB.insert(0, "<b>")
        return ibanStringB.toString()
    }
}
