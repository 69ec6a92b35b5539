/*
 * Binds each benefit item to a row with an icon, a title and a subtitle. The tipo given at
 * construction picks one row layout for all items. Each item's icono names a bundled drawable.
 * That drawable serves as the placeholder while urlIcono downloads, as the fallback when the
 * download fails, and as the only image when urlIcono is blank.
 */
package com.lanvoto.segurosonoff.contratacion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R
import com.lanvoto.vo.InicioContratacionSeguroOnOffBeneficiosVO
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.util.ArrayList

class SegurosOnOffBeneficiosAdapter(val context: Context, val tipo: String, val listado: ArrayList<InicioContratacionSeguroOnOffBeneficiosVO>) : RecyclerView.Adapter<SegurosOnOffBeneficiosViewHolder>() {

    override fun getItemCount(): Int {
        return listado.size
    }

    override fun onBindViewHolder(b: SegurosOnOffBeneficiosViewHolder, position: Int) {
        var c = listado.get(position)

        // A non-blank urlIcono is loaded remotely. Because onError puts the bundled drawable back,
        // a failed download still shows an icon.
        if (!c.urlIcono.isNullOrBlank()) {
            // Whichever branch runs, icono must be non-null on every item or the !! throws.
            Picasso.get().load(c.urlIcono).placeholder(getIconoFromValue(c.icono!!)).into(b.icono, object : Callback {
                override fun onSuccess() {
                }
                override fun onError(e: Exception?) {
                    b.icono.setImageResource(getIconoFromValue(c.icono!!))
                }
            })
        } else {
            b.icono.setImageResource(getIconoFromValue(c.icono!!))
        }
        b.titulo.text = c.titulo
        b.texto.text = c.subtitulo
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegurosOnOffBeneficiosViewHolder {
        // Any other tipo falls through to the tarifa plana layout, so "X" also inflates
        // item_segurosonoff_beneficio_tarifaplana.
        when (tipo){
            "BENEFICIOS_SEGUROS" -> {
                var itemVista: View = LayoutInflater.from(context).inflate(R.layout.item_segurosonoff_beneficio_inicio_contratacion, parent, false)
                return SegurosOnOffBeneficiosViewHolder(itemVista)
            }

            "BENEFICIOS_TARIFA_PLANA" -> {
                var itemVista: View = LayoutInflater.from(context).inflate(R.layout.item_segurosonoff_beneficio_tarifaplana, parent, false)
                return SegurosOnOffBeneficiosViewHolder(itemVista)
            }
        }
        val itemVista = LayoutInflater.from(context).inflate(R.layout.item_segurosonoff_beneficio_tarifaplana, parent, false)
        return SegurosOnOffBeneficiosViewHolder(itemVista)
    }

    /**
     * Unknown names, such as "ImgOtro", get the calendar drawable, the same as "ImgCalendario".
     */
    fun getIconoFromValue (value : String) : Int{
        return when(value){
            "ImgCohete" -> R.drawable.ic_img_cohete
            "ImgAhorro" -> R.drawable.ic_img_ahorro
            "ImgCalendario" -> R.drawable.ic_img_calendario
            else ->  R.drawable.ic_img_calendario
        }
    }
}
