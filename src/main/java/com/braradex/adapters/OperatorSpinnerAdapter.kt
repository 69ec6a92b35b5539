/*
 * Supplies string rows to a Spinner in which the entry at index 0 is a hint rather than a real
 * choice. The closed spinner shows each row from one layout, with the hint in grey. The drop-down
 * list hides the hint row and isEnabled refuses it, so only entries from index 1 on can be picked.
 */
package com.braradex.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.braradex.R

class OperatorSpinnerAdapter (val context: Context, private val operator: List<String>) : BaseAdapter(), SpinnerAdapter  {
    override fun getItem(position: Int): String {
        return operator[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the text's hash, so two entries with equal text share an id.
        return operator[position].hashCode().toLong()
    }

    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup?): View {
        // Every call inflates a fresh view, so the grey set for index 0 never carries over to
        // another row.
        val view = LayoutInflater.from(context).inflate(R.layout.item_basic_spinner_text, null)

        var selectedItem: TextView = view.findViewById(android.R.id.text1)
        if (i == 0) {
            selectedItem.setTextColor(Color.GRAY)
        }
        selectedItem.text = operator[i]

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        //view de los items del drop down
        val view = LayoutInflater.from(context).inflate(R.layout.item_basic_spinner_dropdown_text, null)

        var selectedItem: TextView = view.findViewById(android.R.id.text1)
        if(position == 0) {
            selectedItem.setTextColor(Color.GRAY)
            //disable the first item which is hint
            selectedItem.visibility = View.GONE
            selectedItem.height = 0
        }
        selectedItem.text = operator[position]
        return view
    }

    override fun getCount(): Int {
        return operator.size
    }

    override fun isEnabled(position: Int): Boolean {
        //No permitir seleccionar item 0 que es el de titulo en el spinner
        return position != 0
    }
}
