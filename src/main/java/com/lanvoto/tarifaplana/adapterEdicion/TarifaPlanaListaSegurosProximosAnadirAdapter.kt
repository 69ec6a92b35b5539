/*
 * Shows insurances that will be added later as read-only rows, tinted light gray and marked with a
 * "coming soon" icon. The adapter has no mutators and no click handling, so the list changes only
 * if the caller edits it and triggers a refresh.
 */
package com.lanvoto.tarifaplana.adapterEdicion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R
import com.lanvoto.vo.SeguroVO
import com.lanvoto.vo.SeguroYTarifaPlanaVO

class TarifaPlanaListaSegurosProximosAnadirAdapter(
    private val context: Context,
    private val itemList: ArrayList<SeguroYTarifaPlanaVO>?
) : RecyclerView.Adapter<TarifaPlanaEdicionSegurosViewHolder>() {

    override fun getItemCount() = itemList?.size ?: 0

    override fun onBindViewHolder(holder: TarifaPlanaEdicionSegurosViewHolder, position: Int) {
        // The cast fails for elements that are not SeguroVO, and the non-null assertion is reached
        // only when getItemCount reports rows.
        val vo = itemList!![position] as SeguroVO
        holder.tvTituloSeguro.text = vo.subtitulo
        // The gray tint is set on each bind, so it covers each bound row.
        holder.tvTituloSeguro.setTextColor(ContextCompat.getColor(context, R.color.braroto_gray_light))
        holder.tvTextoSeguro.text = vo.titulo
        holder.tvTextoSeguro.setTextColor(ContextCompat.getColor(context, R.color.braroto_gray_light))
        holder.tvTextoCuota.text = vo.getPrima()
        holder.tvTextoCuota.setTextColor(ContextCompat.getColor(context, R.color.braroto_gray_light))

        holder.ivAccion.visibility = View.VISIBLE
        holder.ivAccion.setImageResource(R.drawable.ic_anadir_proximamente_tarifa_plana)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TarifaPlanaEdicionSegurosViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_seguros_edicion_tarifaplana, parent, false)
        return TarifaPlanaEdicionSegurosViewHolder(
            view
        )
    }
}
