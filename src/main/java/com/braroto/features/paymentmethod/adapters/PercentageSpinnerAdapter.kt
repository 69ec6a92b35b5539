/*
 * Backs a Spinner of percentage strings using the same prompt-first layout, where position 0 is
 * drawn bold in the dropdown and cannot be selected. Each call inflates a new row and writes the
 * string at that position into android.R.id.text1. getPercentages exposes the list so a selection
 * listener can read the chosen value by its position.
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

class PercentageSpinnerAdapter(private val context: Context, private val percentages: List<String>) : BaseAdapter(), SpinnerAdapter {
    //region --- overrided Methods ---
    override fun getCount() = percentages.count()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_basic_spinner_dropdown_text, null)
                .apply {
                    findViewById<TextView>(android.R.id.text1).also {
                        it.text = percentages[position]
                        // Only row 0, the prompt, is bold, matching the rule in isEnabled.
                        it.setTypeface(null, if (position == 0) Typeface.BOLD else Typeface.NORMAL)
                    }
                }
        return itemView
    }

    /**
     * The id is the string's hashCode, so two rows that both hold "10" get the same id.
     */
    override fun getItemId(position: Int) = percentages[position].hashCode().toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_basic_spinner_text, null)
                .apply {
                    findViewById<TextView>(android.R.id.text1).also {
                        it.text = percentages[position]
                    }
                }
        return itemView
    }

    override fun getItem(position: Int) = percentages[position]

    /**
     * Row 0 cannot be picked from the dropdown, but a Spinner still starts on it. That is why the
     * fragment's listener skips position 0.
     */
    override fun isEnabled(position: Int) = position != 0
    //endregion

    //region --- Getters/Setters ---
    fun getContext() = context
    /**
     * The list is returned as it is, and the fragment indexes it with the selected spinner
     * position to get the percentage text.
     */
    fun getPercentages() = percentages
    //endregion
}
