/*
 * Caches references to the child views of one inflated item layout so that other code can fill
 * them in without repeated lookups. Each lookup runs once, when the holder is built, and the
 * result is stored in a public mutable property. The properties fall into groups: containers, text
 * fields for the fee, date and bonus, Lottie animations, and dotted-line images.
 */
package com.lanvoto.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanvoto.R
import com.airbnb.lottie.LottieAnimationView

/**
 * The layout passed in must contain every id below. A missing id fails construction with a
 * NullPointerException, because each property is declared non-null.
 */
class TarifaPlanaViewHolder(view: View): SegurosYTarifaPlanaViewHolder(view) {

    var clTarifaPlana: ConstraintLayout = view.findViewById(R.id.cl_tarifa_plana)
    var clAvisos: ConstraintLayout = view.findViewById(R.id.cl_avisos)
    var clBonificacion: ConstraintLayout = view.findViewById(R.id.cl_bonificacion)
    var clAumentaBonificacion: ConstraintLayout = view.findViewById(R.id.cl_aumenta_bonificacion)
    var clProximosSeguros: ConstraintLayout = view.findViewById(R.id.cl_proximos_seguros)
    var clEnVentana: ConstraintLayout = view.findViewById(R.id.cl_en_ventana)
    var tvCuota: TextView = view.findViewById(R.id.tv_cuota)
    var tvCuotaDecimal: TextView = view.findViewById(R.id.tv_cuota_decimal)
    var tvDiaProximaCuota: TextView = view.findViewById(R.id.tv_dia)
    var tvMesProximaCuota: TextView = view.findViewById(R.id.tv_mes)
    var tvGestionarTarifaPlana: TextView = view.findViewById(R.id.tv_gestionar_tarifa_plana)
    var tvNumeroSeguros: TextView = view.findViewById(R.id.tv_numero_seguros)
    var tvTextoNumeroSeguros: TextView = view.findViewById(R.id.tv_texto_numero_seguros)
    var tvPorcentajeBonificacion: TextView = view.findViewById(R.id.tv_porcentaje_bonificacion)
    var tvProximosSeguros: TextView = view.findViewById(R.id.tv_proximos_seguros)
    var tvBonificacion: TextView = view.findViewById(R.id.tv_bonificacion)
    /**
     * Despite the prefix, this is read as a TextView, so the view with this id must be a TextView
     * subclass or construction throws ClassCastException.
     */
    var ivPorcentajeBonificacion: TextView = view.findViewById(R.id.iv_porcentaje_bonificacion)
    /**
     * Typed as plain View, so any widget kind can carry this id.
     */
    var sinSegurosPeroConTarifaPlana: View = view.findViewById(R.id.sinSegurosPeroConTarifaPlana)
    /**
     * These three ids must be LottieAnimationView instances in the layout.
     */
    var lottie_numero_seguros: LottieAnimationView = view.findViewById(R.id.lottie_numero_seguros)
    var lottie_mensualidad_seguros: LottieAnimationView = view.findViewById(R.id.lottie_mensualidad_seguros)
    var lottie_fecha_seguros: LottieAnimationView = view.findViewById(R.id.lottie_fecha_seguros)
    var linea_puntos_1: ImageView = view.findViewById(R.id.linea_puntos_1)
    var linea_puntos_2: ImageView = view.findViewById(R.id.linea_puntos_2)
    var cl_numero_seguros: ConstraintLayout = view.findViewById(R.id.cl_numero_seguros)
    var cl_mensualidad_seguros: ConstraintLayout = view.findViewById(R.id.cl_mensualidad_seguros)
    var cl_fecha_seguros: ConstraintLayout = view.findViewById(R.id.cl_fecha_seguros)
}
