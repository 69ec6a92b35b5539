/*
 * Shows a list of CuentaVO accounts in a RecyclerView and reports the position of a tapped row to
 * a SeleccionCuentaListener. onCreateViewHolder inflates item_seleccion_cuenta into a
 * TarifaPlanaSeleccionCuentaViewHolder, and onBindViewHolder fills it from itemList at that
 * position. The adapter reads itemList directly on every count and bind and keeps no copy of it.
 */
package com.lanvoto.tarifaplana.adapterEdicion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroro.coreui.widgets.iban.IbanUtils
import com.elroro.vo.CuentaVO
import com.lanvoto.R
import com.lanvoto.tarifaplana.adapterEdicion.listener.SeleccionCuentaListener
import java.util.Vector

class TarifaPlanaSeleccionCuentaAdapter(
    val context: Context,
    val itemList: Vector<CuentaVO>,
    val listener: SeleccionCuentaListener
) : RecyclerView.Adapter<TarifaPlanaSeleccionCuentaViewHolder>() {
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: TarifaPlanaSeleccionCuentaViewHolder, position: Int) {
        // Sin alias se muestra la carpeta y el IBAN formateado; con alias, el alias y sus iniciales
        if (itemList[position].alias == null || itemList[position].alias.isBlank()) {
            // INVISIBLE keeps the initials' space in the layout, while the other branch uses GONE
            // for the folder so that it takes no space.
            holder.inicialesOrigen.visibility = View.INVISIBLE
            holder.carpetaOrigen.visibility = View.VISIBLE
            holder.traspasoOrigenTitle.text = IbanUtils.formatAccount(itemList[position].iban)
        } else {
            holder.traspasoOrigenTitle.text = itemList[position].alias
            holder.inicialesOrigen.visibility = View.VISIBLE
            holder.inicialesOrigen.text = getAliasInitials(itemList[position].alias)
            holder.carpetaOrigen.visibility = View.GONE
        }

        // Balance and currency are joined with no space between them.
        holder.traspasoOrigenSaldo.text =
            "${itemList[position].saldoDisponible}${itemList[position].moneda}"

        // The listener gets the position captured at bind time, not the account itself.
        holder.rootView.setOnClickListener {
            listener.onCuentaClickListener(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TarifaPlanaSeleccionCuentaViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_seleccion_cuenta, parent, false)
        return TarifaPlanaSeleccionCuentaViewHolder(view)
    }

    /**
     * Trims the alias, splits it on runs of whitespace and takes the first character of the first
     * one or two words, keeping their case. For example, "Ana María López" gives "AM", " ana "
     * gives "a", and null or blank gives "".
     */
    fun getAliasInitials(alias: String?) : String {
        var aliasInitials = ""
        alias?.let { aliasPosta ->
            val iterator = aliasPosta.trim().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var res = ""
            when (iterator.size) {
                0 -> {
                    // ""
                }
                1 -> {
                    if (iterator[0].isNotEmpty()) {
                        res = iterator[0].substring(0, 1)
                    }
                }
                else -> {
                    res = iterator[0].substring(0, 1) + iterator[1].substring(0, 1)
                }
            }
            aliasInitials = res
        }
        return aliasInitials
    }
}
