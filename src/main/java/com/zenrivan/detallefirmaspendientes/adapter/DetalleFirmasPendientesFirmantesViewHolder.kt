package com.zenrivan.detallefirmaspendientes.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R

/** A signer of a contract: name, relation, state (text and icon) and avatar. */
class DetalleFirmasPendientesFirmantesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvNombreFirmante: TextView? = view.findViewById(R.id.tvNombreFirmante)
    val tvEstadoFirmante: TextView? = view.findViewById(R.id.tvEstadoFirmante)
    val ivEstadoFirmante: ImageView? = view.findViewById(R.id.ivEstadoFirmante)
    val tvParentesco: TextView? = view.findViewById(R.id.tvParentesco)
    val ivFirmante: ImageView? = view.findViewById(R.id.ivFirmante)
}
