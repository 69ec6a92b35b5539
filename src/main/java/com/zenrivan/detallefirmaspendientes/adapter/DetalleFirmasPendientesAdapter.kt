/*
 * Binds a nullable list of signer records to RecyclerView rows, each showing a full name, a
 * signing status with icon, a capitalized relationship and an avatar. onCreateViewHolder inflates
 * one row layout per holder, and onBindViewHolder fills it from the record at that position. The
 * clientNumber given to the constructor decides which row may load the stored avatar image.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R
import com.zenrivan.vo.ECorrespondenciaSolicitudFirmasIntervinientesVO
import com.elroro.CoreUtils
import com.elroro.utils.GuiUtils

import java.util.ArrayList
import java.util.Locale

class DetalleFirmasPendientesAdapter(
    val context: Context,
    val listado: ArrayList<ECorrespondenciaSolicitudFirmasIntervinientesVO>?,
    val clientNumber: String
) : RecyclerView.Adapter<DetalleFirmasPendientesFirmantesViewHolder>() {
    /**
     * A null list counts as empty, so no rows exist and onBindViewHolder is never asked to index
     * into it.
     */
    override fun getItemCount(): Int = if (listado != null) listado!!.size else 0

    override fun onBindViewHolder(holder: DetalleFirmasPendientesFirmantesViewHolder, position: Int) {
        listado?.get(position)?.let {
            holder.tvNombreFirmante?.text =
                it.nombre + " " + it.primer_apellido + " " + it.segundo_apellido
            // Any estado other than these two clears the status text and icon.
            when {
                it.estado == "FIRMADO" -> {
                    holder.tvEstadoFirmante?.text =
                        context.getString(R.string.firmas_pendientes_firmado)
                    holder.ivEstadoFirmante?.setImageResource(R.drawable.ic_checkmark)
                }
                it.estado == "PENDIENTE" -> {
                    holder.tvEstadoFirmante?.text =
                        context.getString(R.string.firmas_pendientes_pendiente_firma)
                    holder.ivEstadoFirmante?.setImageResource(R.drawable.ic_clock_red)
                }
                else -> {
                    holder.tvEstadoFirmante?.text = ""
                    holder.ivEstadoFirmante?.setImageDrawable(null)
                }
            }
            if (it.relacion?.isNotEmpty() == true) {
                // Lowercases the whole value, then uppercases only its first character, so "HIJO"
                // becomes "Hijo". A one-character value such as "X" stays "X" because substring(1)
                // is empty, and the isNotEmpty check guarantees substring(0, 1) has a character.
                val relacion = it.relacion.toString().lowercase(Locale.getDefault()).substring(0, 1).uppercase(Locale.getDefault()) + it.relacion.toString().lowercase(Locale.getDefault()).substring(1)
                holder.tvParentesco?.text = relacion
            } else {
                // Holders are recycled, so without this reset a row could keep the relationship
                // text of an earlier record.
                holder.tvParentesco?.text = ""
            }

            // Only the row of the current client loads the stored avatar. Other rows show the
            // default image.
            holder.ivFirmante?.setImageResource(R.drawable.settings_user_info)
            if (clientNumber == it.numero_cliente) {
                // The avatar is read as a URI string from persisted form data. If it is null or
                // empty, the default image set above stays.
                val imagen = CoreUtils.getPersistenceManager().getForm("IMAGEN_AVATAR")
                if (imagen?.isNotEmpty() == true) {
                    GuiUtils.loadRoundImage(
                        context,
                        Uri.parse(imagen),
                        holder.ivFirmante,
                        R.drawable.settings_user_info
                    )
                }
            }
        }
    }

    /**
     * Every row uses the same layout, so viewType is ignored. Passing false for attachToRoot
     * leaves attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetalleFirmasPendientesFirmantesViewHolder =
        DetalleFirmasPendientesFirmantesViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_detalle_firma_pendiente_firmante,
                parent,
                false
            )
        )
}
