/*
 * Common base, so the adapter returns year and month holders as one type.
 */
package com.lanvoto.segurosonoff.historico.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class HistoricoSeguroOnOffViewHolder (view: View) : RecyclerView.ViewHolder(view)
