/*
 * Shows a list of AplicacionVO as item_agregacion rows. Each row is collapsed or expanded
 * according to the item's own showDetalle flag. Tapping a row sets that flag and redraws the whole
 * list. Expanded rows show the date, accesses, permissions and a link that opens through
 * ACTION_VIEW, plus an access button that reports the row position to QuitarAccesoListener. The
 * adapter writes showDetalle directly into the caller's items, so this expanded state is shared
 * with whoever owns the list, and resetEstadoDesplegado clears it for every item.
 */
package com.braroto.consentimientos.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.braroto.consentimientos.R
import com.braroto.consentimientos.vo.AplicacionVO
import com.squareup.picasso.Picasso

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The list is held by reference, so items added or removed elsewhere appear only after the owner
 * calls one of the notify methods.
 */
class AgregacionAdapter (
    val context: Context,
    val aplicaciones : ArrayList<AplicacionVO>,
    val listener: QuitarAccesoListener
    ) : RecyclerView.Adapter<AgregacionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgregacionViewHolder {
        return AgregacionViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_agregacion,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = aplicaciones.size

    /**
     * Turns a fechaAlta timestamp into display text using the pattern in R.string.formato_fecha,
     * and returns an empty string when parsing throws ParseException.
     */
    fun getFormatDate(fechaAlta: String): String {
        return try {
            var simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
            //formatting post date
            val date: Date = simpleDateFormat.parse(fechaAlta.replace(Regex("(\\.\\d{3})\\d+"), "\$1")) as Date
            val finalPostDate = Calendar.getInstance()
            finalPostDate.time = date
            simpleDateFormat =
                SimpleDateFormat(context.getString(R.string.formato_fecha))
            // Only the first character of the formatted text is upper-cased.
            simpleDateFormat.format(finalPostDate.time).capitalize()

        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Collapses every row by clearing the flag on each item; it does not redraw, so the caller
     * must notify the adapter afterwards.
     */
    fun resetEstadoDesplegado(){
        for (i in aplicaciones.indices) {
            aplicaciones[i].showDetalle = false
        }
    }

    override fun onBindViewHolder(holder: AgregacionViewHolder, position: Int) {

        var aplicacion: AplicacionVO = aplicaciones[position]

        // Only the tapped item's flag is set and nothing here sets it back to false, so several
        // rows can stay expanded until resetEstadoDesplegado runs.
        holder.viewRoot.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                aplicacion.showDetalle = true
                notifyDataSetChanged()
            }
        })

        Picasso.get()
            .load(aplicacion.urlIcono)
            .placeholder(R.drawable.ic_app)
            .into(holder.icono)

        holder.titulo.text = aplicacion.nombre
        holder.subTitulo.text = aplicacion.descripcion

        // Holders are recycled, so both branches set the constraints and all three visibilities;
        // otherwise a reused row would keep the previous item's layout.
        if (aplicacion.showDetalle){
            // Título y texto quedan a la izquierda del botón de acceso
            val newCs = ConstraintSet()
            newCs.clone(holder.viewRoot)

            //self 6-start 7-end target 1-left 2-right 3-top 4-bottom 5-baseline
            //margin 16
            newCs.connect(R.id.titulo_terceros, ConstraintSet.RIGHT, R.id.btn_acceso, ConstraintSet.LEFT, 16)
            newCs.connect(R.id.texto_terceros, ConstraintSet.RIGHT, R.id.btn_acceso, ConstraintSet.LEFT, 16)

            newCs.applyTo(holder.viewRoot)

            holder.desplegar.visibility = View.GONE
            holder.btnAcceso.visibility = View.VISIBLE
            holder.clDatos.visibility = View.VISIBLE

            holder.fecha.text = getFormatDate(aplicacion.fechaAlta)
            holder.acceso.text = aplicacion.accesos
            holder.permisos.text = aplicacion.permisos
            holder.enlace.text = aplicacion.url

            holder.enlace.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    // A null url makes the link tap do nothing instead of parsing a null Uri.
                    val url = aplicacion.url ?: return
                    val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(myIntent)
                }
            })

            holder.btnAcceso.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    // Passes the position captured when this row was bound, not a value looked up
                    // at click time.
                    listener.onQuitarAccesoClick(position)
                }
            })
        }
        else{

            // Título y texto quedan a la izquierda del icono desplegable
            val newCs = ConstraintSet()
            newCs.clone(holder.viewRoot)

            //self 6-start 7-end target 1-left 2-right 3-top 4-bottom 5-baseline
            //margin 16
            newCs.connect(R.id.titulo_terceros, ConstraintSet.RIGHT, R.id.iv_desplegable, ConstraintSet.LEFT, 16)
            newCs.connect(R.id.texto_terceros, ConstraintSet.RIGHT, R.id.iv_desplegable, ConstraintSet.LEFT, 16)

            newCs.applyTo(holder.viewRoot)

            holder.desplegar.visibility = View.VISIBLE
            holder.btnAcceso.visibility = View.GONE
            holder.clDatos.visibility = View.GONE
        }
    }

}
