/*
 * Shows a fixed list of SuccessDetail rows in a RecyclerView. onCreateViewHolder inflates one row
 * layout per holder, and ViewHolder looks up its four views once. onBindViewHolder then fills
 * those views from the detail at the given index.
 */
package com.elroro.coreui.operationsuccess.detaildialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elroro.R

class GenericDetailAdapter(private val details: List<SuccessDetail>) : RecyclerView.Adapter<GenericDetailAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: GenericDetailAdapter.ViewHolder, position: Int) {
        val detail = details[position]
        // Holders are recycled, so a row without an icon clears the drawable; otherwise it would
        // keep an icon bound earlier for another row.
        detail.iconResource?.let { icRes -> holder.ivDetailIcon.setImageResource(icRes) } ?: holder.ivDetailIcon.setImageDrawable(null)
        holder.tvDetailTitle.text = detail.title
        holder.tvDetailValue.text = detail.value

        holder.vDetailSeparator.visibility  = if(detail.line)  View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericDetailAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.success_detail_row_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = details.size

    inner class ViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        var ivDetailIcon: ImageView = v.findViewById(R.id.ivDetailIcon)
        var tvDetailTitle: TextView = v.findViewById(R.id.tvDetailTitle)
        var tvDetailValue: TextView = v.findViewById(R.id.tvDetailValue)
        var vDetailSeparator: View = v.findViewById(R.id.vDetailSeparator)
    }

}
