/*
 * Adapts a flat list of year headers and month entries to a RecyclerView, choosing layout and
 * holder by each entry's tipo. Month rows show the month name and amount. Months with a non-zero
 * amount can expand to a MaterialCalendarView limited to that month, with its listed days
 * selected. Expansion works as an accordion around the shared seleccionado flags. A click clears
 * every month's flag, sets the tapped one and redraws the whole list.
 */
package com.lanvoto.segurosonoff.historico.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R
import com.lanvoto.vo.AnoCalendarioOnOffVO
import com.lanvoto.vo.MesCalendarioOnOffVO
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date
import java.util.GregorianCalendar

class HistoricoSeguroOnOffAdapter (val context: Context,
                                   private val calendario: ArrayList<AnoCalendarioOnOffVO>)
    : RecyclerView.Adapter<HistoricoSeguroOnOffViewHolder>(){

    // Tipo 0: cabecera de año; tipo 1: mes
    fun initItems() {
        // Clears the expanded flag on every month entry, so at most one month stays open after a
        // click.
        calendario.forEach {
            if (it.tipo == 1) {
                it.seleccionado = false
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // tipo doubles as the view type, so onCreateViewHolder and onBindViewHolder must agree
        // that 0 means header.
        return calendario[position].tipo
    }

    override fun getItemCount(): Int {
        return calendario.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoricoSeguroOnOffViewHolder {
        val holder: HistoricoSeguroOnOffViewHolder
        // Any viewType other than 0 gets the month layout.
        if (viewType == 0) {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_historico_segurosonoff_cabecera, parent, false)
            holder = AnhoHistoricoSeguroOnOffViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_historico_segurosonoff, parent, false)
            holder = MesHistoricoSeguroOnOffViewHolder(view)
        }
        return holder
    }

    fun cargarMesSeleccionado(holder: MesHistoricoSeguroOnOffViewHolder?, mes: MesCalendarioOnOffVO?) {
        holder?.let {
            mes?.let {
                holder.calendarioOnOff.setTopbarVisible(false)
                holder.calendarioOnOff.selectionMode = MaterialCalendarView.SELECTION_MODE_NONE
                holder.calendarioOnOff.clearSelection()

                // The year, month and day replace today's, while the time of day is kept. E.g. ano
                // 2023, mes 2 gives 1 Feb 2023 as min; one month on and one day back gives 28 Feb
                // 2023 as max.
                val cal = GregorianCalendar()
                cal.time = Date()
                cal.set(GregorianCalendar.YEAR, Integer.parseInt(mes.ano))
                cal.set(GregorianCalendar.MONTH, Integer.parseInt(mes.mes!!)-1)
                cal.set(GregorianCalendar.DAY_OF_MONTH, 1)
                val min = CalendarDay.from(cal.time)
                cal.add(GregorianCalendar.MONTH, 1)
                cal.add(GregorianCalendar.DAY_OF_MONTH, -1)
                val max = CalendarDay.from(cal.time)

                // Bounding the view to this month, with no top bar and no selection mode, shows
                // only that month and stops taps from changing it.
                holder.calendarioOnOff.state().edit()
                        .setMinimumDate(min)
                        .setMaximumDate(max)
                        .commit()
                // cal is on the month's last day here, so the calendar is drawn on that month.
                holder.calendarioOnOff.currentDate = CalendarDay.from(cal.time) //Redibujar el calendario
                // Only the day changes, so cal stays in the same month; a non-numeric day string
                // throws NumberFormatException.
                for (s in mes.dias) {
                    val dia = s.toInt()
                    cal.set(GregorianCalendar.DAY_OF_MONTH, dia)
                    holder.calendarioOnOff.setDateSelected(cal.time, true)
                }
                // E.g. 123456 cents gives 1234.56, whole part 1234 and fraction 0.56. The fraction
                // is shown as .56 with the locale's separator plus the currency, and the whole
                // part with grouping, as 1,234. A missing amount gives 0.0 and 0.
                val importeEntero = mes.importe?.importeCentimosInDouble?.div(100) ?: 0.0
                val importeEnteroSinDecimal = (mes.importe?.importeCentimosInDouble?.div(100))?.toLong() ?: 0L
                val importeDecimales = importeEntero - importeEnteroSinDecimal

                holder.tv_cuota_decimal.text = DecimalFormat(".00").format(importeDecimales) + mes.importe?.moneda
                holder.tv_cuota.text = DecimalFormat("##,##0").format(importeEnteroSinDecimal)
            }
        }
    }

    override fun onBindViewHolder(holder: HistoricoSeguroOnOffViewHolder, position: Int) {
        val elemLista = calendario[holder.adapterPosition]

        if (elemLista.tipo == 0) {
            // The cast relies on tipo matching the view type this holder was created for.
            val titcolore = holder as AnhoHistoricoSeguroOnOffViewHolder
            titcolore.ano.text = elemLista.ano

        } else {
            val itemcallore = holder as MesHistoricoSeguroOnOffViewHolder
            // The cast assumes every non-header entry is a MesCalendarioOnOffVO with a non-null
            // mes.
            itemcallore.mes.text = getMonthFromNumber((elemLista as MesCalendarioOnOffVO).mes!!)
            itemcallore.importe.text = elemLista.importe?.formatImporte

            // Zero-amount months cannot expand: the arrow and calendar are hidden and any click
            // listener is removed, since a recycled row may still carry one.
            if (elemLista.isImporteCero()) {
                itemcallore.desplegar.visibility = View.GONE
                itemcallore.importe.setTextColor(ContextCompat.getColor(context, R.color.braroto_gray_light))

                itemcallore.clCalendario.visibility = View.GONE
                itemcallore.rootView.setOnClickListener(null)
            } else {
                itemcallore.desplegar.visibility = View.VISIBLE
                itemcallore.importe.setTextColor(ContextCompat.getColor(context, R.color.braroto_black))
                if (elemLista.seleccionado) {
                    itemcallore.desplegar.rotation = 180f
                    itemcallore.clCalendario.visibility = View.VISIBLE
                } else {
                    itemcallore.desplegar.rotation = 0f
                    itemcallore.clCalendario.visibility = View.GONE
                }

                // The calendar is filled even while collapsed, so it is ready when the row
                // expands.
                cargarMesSeleccionado(itemcallore, elemLista)

                itemcallore.rootView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // The new state is read before initItems clears all flags; otherwise a tap
                        // could never close an open month.
                        val desplegar = !elemLista.seleccionado
                        initItems()
                        elemLista.seleccionado = desplegar
                        // The whole list is refreshed because the previously open month, on
                        // another row, must collapse too.
                        notifyDataSetChanged()
                    }
                })
            }
        }
    }

    fun getMonthFromNumber(number: String) : String {
        val arrayMeses = context.resources.getStringArray(R.array.meses_historico_seguro_onoff)
        // Month "1" maps to index 0 of the string array; values outside 1 to the array size throw.
        return arrayMeses.get(Integer.parseInt(number) - 1)
    }
}
