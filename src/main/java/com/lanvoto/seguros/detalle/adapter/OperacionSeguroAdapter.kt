/*
 * Shows a list of operation rows, each with an icon, a main text, an optional secondary text and a
 * click action taken from its OperacionSeguroModel. The adapter shares the caller's mutable
 * itemList. actualizaTextoSecundario changes an entry in place and then asks RecyclerView to
 * rebind only that row. Items marked not visible keep their position but are shown as GONE.
 */
package com.lanvoto.seguros.detalle.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R
import com.lanvoto.seguros.detalle.model.OperacionSeguroModel
import com.lanvoto.seguros.detalle.model.TipoOperacionSeguroEnum
import com.squareup.picasso.Picasso

class OperacionSeguroAdapter(val context: Context,
                             val itemList: MutableList<OperacionSeguroModel>) :
        RecyclerView.Adapter<OperacionSeguroAdapter.CallMeBackOperationViewHolder>() {
    private val mPicasso: Picasso = Picasso.get()

    /**
     * Only the first item of the given tipo is changed. If no item has that tipo, indexOfFirst
     * returns -1 and itemList[-1] throws IndexOutOfBoundsException, so such an item must exist.
     */
    fun actualizaTextoSecundario(tipoOperacion: TipoOperacionSeguroEnum, texto: String, visible: Boolean) {
        val i = itemList.indexOfFirst { it.tipo == tipoOperacion }
        itemList[i].textoSecundario = texto
        itemList[i].textoSecundarioVisible = visible
        notifyItemChanged(i)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: CallMeBackOperationViewHolder, position: Int) {
        val item = itemList[position]
        // Invisible items still count in getItemCount. Their row is hidden here, and the other
        // branch sets it back to VISIBLE because the holder may be reused.
        if (item.visible) {
            holder.rootView.visibility = View.VISIBLE
            // Holders are recycled, so the tint is cleared first. Without this, a tint applied for
            // a VER_DETALLE row would carry over to other rows.
            ImageViewCompat.setImageTintList(holder.icono, null)
            // A local resource icon takes precedence. The remote urlIcono is loaded only when
            // resourceIcono is null. If both are null, the image view is left as it was.
            item.resourceIcono?.let {
                holder.icono.setImageResource(it)
                if (item.tipo == TipoOperacionSeguroEnum.VER_DETALLE) {
                    ImageViewCompat.setImageTintList(holder.icono,
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.operacion_icon)))
                }
            } ?: run {
                item.urlIcono?.let {
                    // Picasso scales the downloaded image to the size_24 dimension in both width
                    // and height.
                    mPicasso.load(it).resizeDimen(R.dimen.size_24, R.dimen.size_24).into(holder.icono)
                }
            }
            holder.descripcion.text = item.texto
            // When textoSecundario is null the secondary view is hidden.
            item.textoSecundario?.let {
                holder.textoSecundario.text = it
                // textoSecundarioVisible matters only when there is a secondary text. For example,
                // text "X" with the flag false still leaves the view GONE.
                holder.textoSecundario.visibility = if (item.textoSecundarioVisible) View.VISIBLE else View.GONE
            } ?: run { holder.textoSecundario.visibility = View.GONE }
            // The listener is set again on every bind, so a recycled row calls the current item's
            // clickListener. A null clickListener makes the click do nothing.
            holder.rootView.setOnClickListener { item.clickListener?.invoke(it) }
        } else {
            holder.rootView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMeBackOperationViewHolder {
        return CallMeBackOperationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_operacion_seguro, parent, false))
    }

    /**
     * The child views are looked up once, when the holder is created, and are reused on each bind.
     */
    class CallMeBackOperationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: LinearLayout = itemView.findViewById(R.id.root_view)
        var icono: ImageView = itemView.findViewById(R.id.iconOperation)
        var descripcion: TextView = itemView.findViewById(R.id.descriptionOperation)
        var textoSecundario: TextView = itemView.findViewById(R.id.textoSecundario)
    }

}
