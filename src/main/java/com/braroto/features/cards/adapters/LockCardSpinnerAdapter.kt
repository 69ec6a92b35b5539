/*
 * Backs a spinner of lock reasons where the first entry acts as a prompt. Position 0 is disabled
 * and drawn gray in the dropdown, and both view methods fill the text1 TextView of a freshly
 * inflated layout.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.braroto.R

class LockCardSpinnerAdapter(val context: Context, val reasons: List<String>) : BaseAdapter(), SpinnerAdapter{

    override fun getCount(): Int = reasons.size

    override fun getItem(position: Int): String = reasons[position]

    /**
     * Ids come from the string hash, so two equal reasons get the same id.
     */
    override fun getItemId(position: Int): Long = reasons[position].hashCode().toLong()

    override fun isEnabled(position: Int): Boolean = position!=0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call inflates a new row.
        val itemView =  LayoutInflater.from(context).inflate(R.layout.item_basic_spinner_text, null)

        val text = itemView.findViewById<TextView>(android.R.id.text1)
        text.text = reasons[position]
        return itemView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_basic_spinner_dropdown_text, null)
        val textView = itemView.findViewById<TextView>(android.R.id.text1)
        textView.text = reasons[position]
        // Only the prompt row is recolored, and later rows keep the layout's default color.
        if (position == 0) {
            textView.setTextColor(Color.GRAY)
        }

        return itemView
    }
}
