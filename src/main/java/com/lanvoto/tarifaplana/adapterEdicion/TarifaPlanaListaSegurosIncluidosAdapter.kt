/*
 * Backs a RecyclerView of insurances already in the flat rate, each row showing subtitle, title
 * and premium with a delete icon. Tapping a row hands its position and item to the listener; the
 * caller then deletes. The list belongs to the caller and is changed in place. Every mutator
 * redraws the whole list and does nothing when the list is null.
 */
package com.lanvoto.tarifaplana.adapterEdicion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R
import com.lanvoto.tarifaplana.adapterEdicion.listener.OnSeguroTarifaPlanaListener
import com.lanvoto.vo.SeguroListaTarifaPlanaVO
import com.lanvoto.vo.SeguroVO
import com.lanvoto.vo.SeguroYTarifaPlanaVO

class TarifaPlanaListaSegurosIncluidosAdapter(
    private val context: Context,
    private val accionBorrar: OnSeguroTarifaPlanaListener,
    private val itemList: ArrayList<SeguroYTarifaPlanaVO>?
) : RecyclerView.Adapter<TarifaPlanaEdicionSegurosViewHolder>() {

    fun addAll(listado: ArrayList<SeguroYTarifaPlanaVO>) {
        itemList?.apply {
            addAll(listado)
            notifyDataSetChanged()
        }
    }

    fun addItem(seguro: SeguroYTarifaPlanaVO) {
        itemList?.apply {
            add(seguro)
            notifyDataSetChanged()
        }
    }

    fun deleteItem(position: Int) {
        itemList?.apply {
            // Removes the first element equal to the one at this index, and throws if the index is
            // out of range.
            remove(this[position])
            notifyDataSetChanged()
        }
    }

    fun getListItem(): ArrayList<SeguroYTarifaPlanaVO> {
        // A null list yields a new empty list that is not kept, so adding to the returned list
        // shows nothing.
        return itemList ?: ArrayList<SeguroYTarifaPlanaVO>()
    }

    override fun getItemCount() = itemList?.size ?: 0

    override fun onBindViewHolder(holder: TarifaPlanaEdicionSegurosViewHolder, position: Int) {
        // getItemCount is 0 for a null list, so binding only runs when the list exists.
        val item = itemList!![position]
        holder.tvTituloSeguro.text = item.subtitulo
        holder.tvTextoSeguro.text = item.titulo

        // The premium text depends on the item's runtime type; for any other type the text from a
        // recycled row stays in place.
        if (item is SeguroVO) {
            holder.tvTextoCuota.text = item.getPrima()
        } else if (item is SeguroListaTarifaPlanaVO) {
            holder.tvTextoCuota.text = item.primaAnual.formatImporte
        }

        holder.ivAccion.visibility = View.VISIBLE
        holder.ivAccion.setImageResource(R.drawable.ic_eliminar_seguros)

        holder.viewRoot.setOnClickListener {
            // The position is captured at bind time; because every mutator calls
            // notifyDataSetChanged, rows are bound again and capture current indexes.
            accionBorrar.onSeguroClickListener(position, item)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            TarifaPlanaEdicionSegurosViewHolder {
        val view = LayoutInflater
            .from(parent.context).inflate(R.layout.item_seguros_edicion_tarifaplana, parent, false)
        return TarifaPlanaEdicionSegurosViewHolder(view)
    }
}
