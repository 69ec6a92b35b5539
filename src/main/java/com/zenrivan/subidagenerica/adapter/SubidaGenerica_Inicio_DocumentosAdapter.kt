package com.zenrivan.subidagenerica.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_inicio_DocumentosListener
import com.zenrivan.vo.DocumentoSubidaFicherosVO

/**
 * The document types a generic request accepts (title and subtitle); one is picked (radio) and handed on by position.
 */
class SubidaGenerica_Inicio_DocumentosAdapter(
    val context: Context,
    val listadoDocumentos: ArrayList<DocumentoSubidaFicherosVO>,
    val listener: SubidaGenerica_inicio_DocumentosListener
) : RecyclerView.Adapter<SubidaGenerica_Inicio_DocumentosAdapter.DocumentoViewHolder>() {

    var seleccionado = -1

    class DocumentoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val opcion: AppCompatRadioButton = view.findViewById(R.id.rb_opcion)
        val subtitulo: TextView = view.findViewById(R.id.tv_subtitulo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentoViewHolder =
        DocumentoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subidagenerica_documento, parent, false))

    override fun getItemCount(): Int = listadoDocumentos.size

    override fun onBindViewHolder(holder: DocumentoViewHolder, position: Int) {
        holder.opcion.text = listadoDocumentos[position].titulo
        holder.subtitulo.text = listadoDocumentos[position].subtitulo
        holder.opcion.isChecked = position == seleccionado
        val seleccionar = View.OnClickListener {
            seleccionado = holder.adapterPosition
            notifyDataSetChanged()
            listener.onDocumentoClickListener(seleccionado)
        }
        holder.opcion.setOnClickListener(seleccionar)
    }
}
