package com.zenrivan.detallefirmaspendientes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.elroro.utils.FileDownloader
import com.zenrivan.R
import com.zenrivan.vo.DetalleFirmaPendienteDocumentosVO

/**
 * The documents of a contract to sign; a tap downloads and shows the PDF.
 */
class DetalleDocumentosAdapter(val context: Context, val listado: ArrayList<DetalleFirmaPendienteDocumentosVO>?) :
    RecyclerView.Adapter<DetalleDocumentosAdapter.DocumentoViewHolder>() {

    class DocumentoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titulo: TextView = view.findViewById(R.id.tv_titulo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentoViewHolder =
        DocumentoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detalle_firma_pendiente_documento, parent, false))

    override fun getItemCount(): Int = listado?.size ?: 0

    override fun onBindViewHolder(holder: DocumentoViewHolder, position: Int) {
        val documento = listado!![position]
        holder.titulo.text = documento.titulo
        holder.itemView.setOnClickListener {
            FileDownloader.downloadAndShowFile(context, documento.url, "documento.pdf", object : FileDownloader.FileDownloaderCallback {
                override fun downloadStarted() {}
                override fun downloadFinished(finishOK: Boolean) {
                    if (!finishOK) holder.itemView.post { Toast.makeText(context, R.string.descarga_no_posible, Toast.LENGTH_SHORT).show() }
                }
            })
        }
    }
}
