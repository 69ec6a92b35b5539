/*
 * Feeds a Spinner with the descriptions of card payment modalities, where index 0 holds a prompt
 * row rather than a real choice. Each call inflates a new row from one of two layouts, one for the
 * closed spinner and one for the dropdown, and writes the description into its android.R.id.text1
 * TextView. The dropdown shows row 0 in bold and isEnabled blocks picking it, so callers must put
 * the prompt first in the list.
 */
package com.braroto.features.paymentmethod.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.braroto.R
import com.braroto.features.cards.models.CardModalityModel
import java.util.ArrayList

class PaymentMethodSpinnerAdapter(private val context: Context, private val paymentMethods: ArrayList<CardModalityModel>) : BaseAdapter(), SpinnerAdapter {
    //region --- overrided Methods ---
    override fun getCount() = paymentMethods.count()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_basic_spinner_dropdown_text, null)
                .apply {
                    findViewById<TextView>(android.R.id.text1).also {
                        it.text = paymentMethods[position].descripcion
                        // Bold marks row 0 as the prompt heading, and every later row uses normal
                        // weight.
                        it.setTypeface(null, if (position == 0) Typeface.BOLD else Typeface.NORMAL)
                    }
                }
        return itemView
    }

    /**
     * Ids come from each item's hashCode rather than from its position in the list.
     */
    override fun getItemId(position: Int) = paymentMethods[position].hashCode().toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_basic_spinner_text, null)
                .apply {
                    findViewById<TextView>(android.R.id.text1).also {
                        it.text = paymentMethods[position].descripcion
                    }
                }
        return itemView
    }

    override fun getItem(position: Int) = paymentMethods[position]

    /**
     * Only position 0, the prompt row, is disabled, and every other row can be selected.
     */
    override fun isEnabled(position: Int) = position != 0
    //endregion

    //region --- Getters/Setters ---
    fun getContext() = context
    //endregion
}
