/*
 * Shows the insurances joined to a flat-rate plan as summary rows, each with an icon for its
 * product type, its names, the month it takes effect and a highlighted style for new ones. Items
 * arrive typed as SeguroYTarifaPlanaVO, but binding needs the SeguroListaTarifaPlanaVO subtype for
 * the month and the new flag.
 */
package com.lanvoto.tarifaplana.adapterEdicion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R
import com.lanvoto.vo.SeguroListaTarifaPlanaVO
import com.lanvoto.vo.SeguroYTarifaPlanaVO

class TarifaPlanaListaSegurosAdhesionAdapter (
    val context: Context,
    val itemList: ArrayList<SeguroYTarifaPlanaVO>?) : RecyclerView.Adapter<TarifaPlanaListaSegurosAdhesionViewHolder>()
{

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    override fun onBindViewHolder(holder: TarifaPlanaListaSegurosAdhesionViewHolder, position: Int) {
        // The !! cannot fail during binding because getItemCount reports zero rows for a null
        // list.
        val item = itemList!![position]

        // Product types 0 to 4 each map to their own drawable; any other value, such as 7, gets
        // ic_seg_generico.
        when (item.getTipoProducto()) {
            0 -> holder.ivIcono.setImageResource(R.drawable.ic_seg_auto)
            1 -> holder.ivIcono.setImageResource(R.drawable.ic_seg_hogar)
            2 -> holder.ivIcono.setImageResource(R.drawable.ic_seg_decesos)
            3 -> holder.ivIcono.setImageResource(R.drawable.ic_seg_vida)
            4 -> holder.ivIcono.setImageResource(R.drawable.ic_seg_salud)
            else -> holder.ivIcono.setImageResource(R.drawable.ic_seg_generico)
        }

        holder.tvTituloSeguro.text = item.subtitulo
        holder.tvTextoSeguro.text = item.titulo

        // Every item must be a SeguroListaTarifaPlanaVO, otherwise this cast throws
        // ClassCastException.
        val segurosListAux = itemList[position] as SeguroListaTarifaPlanaVO

        holder.tvMesActivo.text = context.getString(R.string.tarifa_plana_mes_proxima_entrada_texto,segurosListAux.monthFechaActivacion)
        // Both branches set visibility and background, so a recycled holder never keeps the
        // new-item look of a row it showed before.
        if (segurosListAux.isNuevo) {
            holder.ivNuevo.visibility = View.VISIBLE
            holder.rootView.background = context.resources.getDrawable(R.drawable.background_item_tarifaplana_resumen_adhesion_seguro_nuevo)
        } else {
            holder.ivNuevo.visibility = View.GONE
            holder.rootView.background = context.resources.getDrawable(R.drawable.background_item_tarifaplana_resumen_adhesion_seguro)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TarifaPlanaListaSegurosAdhesionViewHolder {
        val vista = LayoutInflater.from(context).inflate(R.layout.item_tarifaplana_resumen_adhesion_seguro, parent, false)
        return TarifaPlanaListaSegurosAdhesionViewHolder(vista)
    }

}
