/*
 * Caches every view a card row needs for binding: texts, action buttons, an image, several layout
 * sections and a CoverageOnOffConfiguratorView. All lookups run once in the constructor, so an
 * adapter can rebind a recycled holder without searching the layout tree again.
 */
package com.lanvoto.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.lanvoto.R
import com.lanvoto.widgets.coberturasonoff.CoverageOnOffConfiguratorView

class SegurosViewHolder(view: View): SegurosYTarifaPlanaViewHolder(view) {
    var viewRoot: CardView = view.findViewById(R.id.view_root)
    var descripcion: TextView = view.findViewById(R.id.seguroDescripcion)
    var tvSeguroTipo: TextView = view.findViewById(R.id.seguroTipo)
    var tvMatricula: TextView = view.findViewById(R.id.txtMatricula)
    var tvDireccion: TextView = view.findViewById(R.id.txtDireccion)
    /**
     * lyTarifaPlana, botonGestionar, btnAnadir and lyDatosSeguro are typed as plain View, so the
     * layout may use any view class for them, and binding code gets only base View methods unless
     * it casts.
     */
    var lyTarifaPlana: View = view.findViewById(R.id.lyTarifaPlana)
    var botonGestionar: View = view.findViewById(R.id.btn_gestionar)
    var btnAnadir: View = view.findViewById(R.id.btn_anadir)
    var lyDatosSeguro: View = view.findViewById(R.id.lyDatosSeguro)
    var ivSeguro: ImageView = view.findViewById(R.id.iv_seguro)
    var clMisSeguros: ConstraintLayout = view.findViewById(R.id.cl_mis_seguros)
    var clCoberturasOnOff: ConstraintLayout = view.findViewById(R.id.cl_seguros_row_coberturas_onoff)
    var imagenDesplegarCoberturas: ImageView = view.findViewById(R.id.imagen_desplegar_coberturas_onoff)
    var lyCoberturasOnOffTopTitle: LinearLayout = view.findViewById(R.id.ll_seguros_row_top_title_view)
    var coverageOnOffConfiguratorView: CoverageOnOffConfiguratorView = view.findViewById(R.id.seguros_row_view_coberturas_onoff)
}
