/*
 * Holds the one description TextView of a document row, looked up once when the holder is created.
 */
package com.lanvoto.segurosonoff.contratacion.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R

class SegurosOnOffDocumentosViewHolder (itemView: View)
    : RecyclerView.ViewHolder(itemView) {

    var tvDescripcion: TextView = itemView.findViewById(R.id.tvDescripcion)
}
