/*
 * Shows each SeguroVO as a row with an on/off switch, an animated status icon and status text, and
 * sends a state change request when the switch is toggled. onBindViewHolder fills a row from the
 * item's datosOnOff and wires the switch and the row tap. The request's listener writes the
 * returned state back into datosOnOff and then, on the UI thread, calls notifyItemChanged, so the
 * row is redrawn from the updated data. The animacionEjecutada flag on each item is shared by
 * binding and the listener, and decides whether the icon plays its animation or jumps to its end
 * frame.
 */
package com.lanvoto.home.adapter.segurosonoffadapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.lanvoto.R
import com.lanvoto.actions.DetalleSegurosOnOffActivityAction
import com.lanvoto.dialogs.DialogOnOffImpago
import com.lanvoto.home.modelaction.CambioEstadoOnOffModelAction
import com.lanvoto.utils.HelperTimeZone
import com.lanvoto.vo.ResultadoCambioEstadoOnOffVO
import com.lanvoto.vo.SeguroVO

import java.util.Hashtable

class SegurosOnOffItemAdapter(
    val context: Context,
    val itemList: ArrayList<SeguroVO>
) : RecyclerView.Adapter<SegurosOnOffItemViewHolder>() {

    /**
     * Holds the switch listener made by the most recent bind; each bind replaces it, so it only
     * refers to the last bound row.
     */
    var checkedListener: CompoundButton.OnCheckedChangeListener? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun isIncluded(item: SeguroVO): Boolean {
        return itemList.contains(item)
    }

    /**
     * Acts only on failure. The message comes from the switch's current checked state: a failed
     * switch-on leaves the switch checked and reports that activation was not possible, and a
     * failed switch-off reports that deactivation was not possible.
     */
    fun stopWaiting(exito: Boolean, holder: SegurosOnOffItemViewHolder) {
        if (!exito) {
            val mensajeError =
                context.getString(
                    if (holder.switch.isChecked)
                        R.string.seguros_on_off_no_posible_activar_seguro
                    else
                        R.string.seguros_on_off_no_posible_desactivar_seguro
                )
            Toast.makeText(this.context,
                mensajeError, Toast.LENGTH_LONG).show()
        }
    }

    override fun onBindViewHolder(holder: SegurosOnOffItemViewHolder, position: Int) {
        val datosOnOff = itemList[position].datosOnOff

        // Detaches the old listener before setting isChecked, because setting the value on a
        // recycled switch would otherwise fire a new state change request.
        holder.switch.setOnCheckedChangeListener(null)
        // Only ENCENDIDO shows the switch on; PROTEGIDO and APAGADO both show it off.
        val switchActivado = (datosOnOff.estado == "ENCENDIDO")
        holder.switch.isChecked = switchActivado

        // An estado other than these three leaves the icon and text as the recycled holder last
        // had them.
        when (datosOnOff.estado) {
            "ENCENDIDO" -> {
                holder.icono.setAnimation("onoff-mini-status-enabled.json")
                holder.texto.text = context.getString(
                    R.string.seguros_on_off_texto_encendido,
                    datosOnOff.getFormatFechaUltimaActivacion(context.getString(R.string.formato_fecha_activacion_on_off))
                )
            }
            "PROTEGIDO" -> {
                holder.icono.setAnimation("onoff-mini-status-disabled-time.json")
                holder.texto.text =
                    this.context.getString(
                        R.string.seguros_on_off_texto_protegido,
                        datosOnOff.getFormatFechaProtegidoHasta()
                    )
            }
            "APAGADO" -> {
                holder.icono.setAnimation("onoff-mini-status-disabled.json")
                holder.texto.text = this.context.getString(R.string.seguros_on_off_texto_apagado)
            }
        }

        // Plays the animation once for each state; later binds, such as when scrolling back, set
        // progress to 1f to show the final frame without replaying it.
        if (!datosOnOff.animacionEjecutada) {
            holder.icono.playAnimation()
            datosOnOff.animacionEjecutada = true
        } else {
            holder.icono.progress = 1f
        }

        holder.titulo.text = itemList[position].titulo

        // hide upper_view in first item
        holder.upperView.visibility = if (position == 0) View.GONE else View.VISIBLE

        val listener = object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) {
                // The four returned fields are written into the item's shared data before the UI
                // thread work is posted.
                val nuevoEstado: ResultadoCambioEstadoOnOffVO = result as ResultadoCambioEstadoOnOffVO
                datosOnOff.estado = nuevoEstado.estado
                datosOnOff.fechaProtegidoHasta = nuevoEstado.fechaProtegidoHasta
                datosOnOff.fechaUltimaActivacion = nuevoEstado.fechaUltimaActivacion
                datosOnOff.fechaUltimaDesactivacion = nuevoEstado.fechaUltimaDesactivacion
                (context as Activity).runOnUiThread {
                    stopWaiting(true, holder)
                    // Clearing the flag makes the rebind replay the animation for the new state.
                    // The row is rebound wherever it shows now: by then the holder may show another.
                    datosOnOff.animacionEjecutada = false
                    notifyItemChanged(position)

                    val nuc = itemList[position].nuc
                    HelperTimeZone.checkTimezoneChange(context, nuc)
                }
            }

            override fun onErrorProcessData(
                title: String?, text: String?, pantalla: Hashtable<*, *>?,
                actionShouldBeDone: ModelAction.Acciones?
            ) {
                (context as Activity).runOnUiThread {
                    stopWaiting(false, holder)
                    // On failure the item's state is unchanged, so the rebind resets the switch to
                    // the stored state and replays that state's animation.
                    datosOnOff.animacionEjecutada = false
                    notifyItemChanged(position)
                    // A BUSINESS_ACTION error also shows DialogOnOffImpago on top of the toast.
                    if (actionShouldBeDone == ModelAction.Acciones.BUSINESS_ACTION) {
                        val dialoger = DialogOnOffImpago(context)
                        dialoger.show()
                    }
                }
            }

        }

        // Each toggle sends one request with the new checked value. The switch stays where the
        // user put it until the listener's notifyItemChanged rebinds the row.
        checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked: Boolean ->
            val nuc = itemList[position].nuc
            CambioEstadoOnOffModelAction(nuc, isChecked, listener).execute()
        }
        holder.switch.setOnCheckedChangeListener(checkedListener)

        // A tap anywhere on the row container opens the detail action for that item's nuc.
        holder.contenedor.setOnClickListener {
            val nuc = itemList[position].nuc
            DetalleSegurosOnOffActivityAction(context, nuc).execute()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegurosOnOffItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.seguros_on_off_item, parent, false
        )
        return SegurosOnOffItemViewHolder(view)
    }

}
