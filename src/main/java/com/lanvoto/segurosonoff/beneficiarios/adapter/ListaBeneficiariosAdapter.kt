/*
 * Shows beneficiary names in a RecyclerView, inflating each row from the editable beneficiary
 * layout and filling it through ListadoBeneficiariosViewHolder. The adapter reads listado but
 * never changes it; deletion goes to borrarListener, so the owner must remove the entry and notify
 * the adapter itself.
 */
package com.lanvoto.segurosonoff.beneficiarios.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R

class ListaBeneficiariosAdapter(val context: Context,
                                val listado: ArrayList<String>,
                                val borrarListener: BorrarBeneficiarioCallback) : RecyclerView.Adapter<ListadoBeneficiariosViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListadoBeneficiariosViewHolder {
        return ListadoBeneficiariosViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_beneficiario_edit, parent, false))
    }

    override fun onBindViewHolder(holder: ListadoBeneficiariosViewHolder, position: Int) {
        val nombreBeneficiario = listado.get(position)

        // An empty name would make substring(0, 1) throw, so both texts are blanked instead; for
        // "Ana" the circle shows "A".
        if(nombreBeneficiario.isNotEmpty()) {
            holder.beneficiario.text = nombreBeneficiario
            holder.textoCirculo.text = nombreBeneficiario.substring(0, 1)
        } else {
            holder.beneficiario.text = ""
            holder.textoCirculo.text = ""
        }

        // Positions 0, 1 and 2 each get their own background; other positions get no call here.
        when (position) {
            0 -> holder.circulo.setBackgroundResource(R.drawable.background_beneficiario_1)
            1 -> holder.circulo.setBackgroundResource(R.drawable.background_beneficiario_2)
            2 -> holder.circulo.setBackgroundResource(R.drawable.background_beneficiario_3)
        }

        holder.iconBorrar.setOnClickListener {
            // This is read at click time because earlier deletions shift rows; NO_POSITION means
            // the row is no longer bound.
            val posicionActual = holder.adapterPosition
            if (posicionActual != RecyclerView.NO_POSITION) borrarListener.borrarBeneficiario(posicionActual)
        }

    }

    override fun getItemCount(): Int {
        return listado.size
    }
}
