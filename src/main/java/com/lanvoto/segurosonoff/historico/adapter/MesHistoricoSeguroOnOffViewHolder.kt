/*
 * Holds the views of one month row in the history list, each looked up once by id from the row
 * view when the holder is built, so an adapter can fill them later. Because every field has a
 * non-null type, a layout that lacks any of these ids makes construction fail.
 */
package com.lanvoto.segurosonoff.historico.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanvoto.R
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

/**
 * ViewHolder para cada uno de los meses del histórico.
 */
class MesHistoricoSeguroOnOffViewHolder(view: View) : HistoricoSeguroOnOffViewHolder(view) {
    var rootView: ConstraintLayout = view.findViewById(R.id.rootView)
    var mes: TextView = view.findViewById(R.id.tv_mes)
    var importe: TextView = view.findViewById(R.id.tv_importe)
    var desplegar: ImageView = view.findViewById(R.id.iv_desplegable)
    var clCalendario: ConstraintLayout = view.findViewById(R.id.cl_calendario)
    var tv_cuota: TextView = view.findViewById(R.id.tv_cuota)
    var tv_cuota_decimal: TextView = view.findViewById(R.id.tv_cuota_decimal)
    var calendarioOnOff: MaterialCalendarView = view.findViewById(R.id.calendarioOnOff)
}
