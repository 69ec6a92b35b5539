/*
 * Holds the description text, which is also the tap target for downloading, and the progress bar
 * shown while a document downloads.
 */
package com.lanvoto.tarifaplana.adapterEdicion

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R

class TarifaPlanaDocumentosViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    var tvDescripcion: TextView = itemView.findViewById(R.id.tvDescripcion)
    var loading: ProgressBar = itemView.findViewById(R.id.loading)
}
