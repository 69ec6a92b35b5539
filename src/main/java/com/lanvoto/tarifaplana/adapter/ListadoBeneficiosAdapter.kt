/*
 * Binds a list of benefit entries to rows inflated from item_beneficios, each showing an icon, a
 * title and a subtitle. The icon comes from a remote URL when the entry has one, otherwise from a
 * local drawable chosen by the entry.
 */
package com.lanvoto.tarifaplana.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R
import com.lanvoto.vo.TarifaPlanaTextosNotpBeneficiosVO
import com.squareup.picasso.Picasso

class ListadoBeneficiosAdapter(
    val context: Context,
    val itemList: ArrayList<TarifaPlanaTextosNotpBeneficiosVO>
) : RecyclerView.Adapter<ListadoBeneficiosViewHolder>() {
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ListadoBeneficiosViewHolder, position: Int) {

        val urlIcono = itemList[position].url
        // A null or blank URL skips loading altogether; otherwise Picasso fetches the image and
        // shows the entry's local drawable as placeholder until it arrives.
        if (urlIcono.isNullOrBlank()) {
            holder.icono.setImageResource(itemList[position].getResourceFromIcono())
        } else {
            Picasso.get().load(itemList[position].url).placeholder(itemList[position].getResourceFromIcono()).into(holder.icono)
        }
        holder.titulo.text = itemList[position].titulo
        holder.texto.text = itemList[position].subTitulo

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListadoBeneficiosViewHolder {
        val vista = LayoutInflater.from(parent.context).inflate(R.layout.item_beneficios, parent, false)
        return ListadoBeneficiosViewHolder(vista)
    }

}
