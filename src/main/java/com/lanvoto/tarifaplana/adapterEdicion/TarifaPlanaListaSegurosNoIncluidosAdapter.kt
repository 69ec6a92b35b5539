/*
 * Backs a RecyclerView of insurances not yet in the flat rate, each row showing subtitle, title
 * and premium with an add icon. Tapping a row sends its position and item to the listener. The
 * caller-owned list is changed in place through the mutators, which redraw everything and ignore a
 * null list.
 */
package com.lanvoto.tarifaplana.adapterEdicion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R
import com.lanvoto.tarifaplana.adapterEdicion.listener.OnAddSeguroATarifaPlanaListener
import com.lanvoto.vo.SeguroVO
import com.lanvoto.vo.SeguroYTarifaPlanaVO

class TarifaPlanaListaSegurosNoIncluidosAdapter(
    private val context: Context,
    private val accionAnadir: OnAddSeguroATarifaPlanaListener,
    private val itemList: ArrayList<SeguroYTarifaPlanaVO>?
) : RecyclerView.Adapter<TarifaPlanaEdicionSegurosViewHolder>() {

    fun addAll(listado: ArrayList<SeguroYTarifaPlanaVO>) {
        itemList?.let {
            it.addAll(listado)
            notifyDataSetChanged()
        }
    }

    fun addItem(seguro: SeguroYTarifaPlanaVO) {
        itemList?.let {
            it.add(seguro)
            notifyDataSetChanged()
        }
    }

    fun deleteItem(position: Int) {
        itemList?.let {
            // Removes the first equal element rather than strictly the one at this index, and
            // throws on an out-of-range position.
            it.remove(it[position])
            notifyDataSetChanged()
        }
    }

    fun getListItem(): ArrayList<SeguroYTarifaPlanaVO> {
        // For a null list this returns a detached empty list, so changes to it never reach the
        // adapter.
        return itemList ?: ArrayList<SeguroYTarifaPlanaVO>()
    }

    override fun getItemCount() = itemList?.size ?: 0

    override fun onBindViewHolder(holder: TarifaPlanaEdicionSegurosViewHolder, position: Int) {
        // Every element must be a SeguroVO; any other type throws ClassCastException while
        // binding.
        val item = itemList!![position] as SeguroVO
        holder.tvTituloSeguro.text = item.subtitulo
        holder.tvTextoSeguro.text = item.titulo
        holder.tvTextoCuota.text = item.getPrima()

        holder.ivAccion.visibility = View.VISIBLE
        holder.ivAccion.setImageResource(R.drawable.ic_anadir_tarifa_plana)

        holder.viewRoot.setOnClickListener {
            // Rows are bound again after each full refresh, so the captured position matches the
            // list at that moment.
            accionAnadir.onSeguroClickListener(position, item)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TarifaPlanaEdicionSegurosViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_seguros_edicion_tarifaplana, parent, false)
        return TarifaPlanaEdicionSegurosViewHolder(view)
    }
}
