package com.zenrivan.subidagenerica.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zenrivan.R
import com.zenrivan.subidadeficheros.model.PantallaObject
import java.io.File

/**
 * The documents attached to a generic request: images from their file (or URL), PDFs as an icon.
 */
class SubidaGenerica_Multiple_ImagenesAdapter(val context: Context, val listado: ArrayList<PantallaObject>) :
    RecyclerView.Adapter<SubidaGenerica_Multiple_ImagenesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubidaGenerica_Multiple_ImagenesViewHolder =
        SubidaGenerica_Multiple_ImagenesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subidagenerica_imagen, parent, false))

    override fun getItemCount(): Int = listado.size

    override fun onBindViewHolder(holder: SubidaGenerica_Multiple_ImagenesViewHolder, position: Int) {
        val pantalla = listado[position]
        val pdf = pantalla.mimeType.contains(PantallaObject.PDF, true)
        holder.imagenPDF.visibility = if (pdf) View.VISIBLE else View.GONE
        holder.imagen.visibility = if (pdf) View.GONE else View.VISIBLE
        if (!pdf) {
            val uri = if (!pantalla.imageFilePath.isNullOrEmpty()) Uri.fromFile(File(pantalla.imageFilePath)) else Uri.parse(pantalla.url)
            Picasso.get().load(uri).into(holder.imagen)
        }
    }
}
