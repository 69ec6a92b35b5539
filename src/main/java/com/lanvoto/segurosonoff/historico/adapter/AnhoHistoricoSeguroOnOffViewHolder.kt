/*
 * Holder for year header rows, exposing the tv_ano text view the adapter fills with the year.
 */
package com.lanvoto.segurosonoff.historico.adapter

import android.view.View
import android.widget.TextView
import com.lanvoto.R

class AnhoHistoricoSeguroOnOffViewHolder (view: View) : HistoricoSeguroOnOffViewHolder(view) {
    var ano : TextView = view.findViewById(R.id.tv_ano)
}
