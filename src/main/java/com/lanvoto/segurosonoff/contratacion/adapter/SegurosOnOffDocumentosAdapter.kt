/*
 * Lists the documents of an on/off insurance simulation in a RecyclerView, one text row per item,
 * and opens a document when its row is tapped. onCreateViewHolder inflates item_detalle_documento
 * into a SegurosOnOffDocumentosViewHolder, and onBindViewHolder fills in the description and sets
 * the tap handler. A tap goes through abrirDocumento to FileDownloader, using the callback built
 * by getDownloadCallback. A null list counts as empty, so the adapter shows no rows.
 */
package com.lanvoto.segurosonoff.contratacion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.elroro.utils.FileDownloader
import com.lanvoto.R
import com.lanvoto.vo.SegurosOnOffDocumentoSimulacionVO

/**
 * The list may be null, so every access uses a safe call; the context is used both to start the
 * download and to show the failure toast.
 */
class SegurosOnOffDocumentosAdapter(val context: Context, val listado: ArrayList<SegurosOnOffDocumentoSimulacionVO>?)
    : RecyclerView.Adapter<SegurosOnOffDocumentosViewHolder>()
{

    /**
     * Abre el documento con la url que le pasemos
     * si no se ha podido descargar el documento mostraremos un toast con un mensaje
     * @param url -> url para buscar el documento
     * @param documentoPdf -> nombre que se le quiere poner al documento descargado
     */
    fun abrirDocumento(url: String?, documentoPdf: String) {
        // Downloading and showing the file are handed to FileDownloader, and the outcome only
        // comes back through the callback.
        FileDownloader.downloadAndShowFile(context, url, documentoPdf, getDownloadCallback())
    }

    /**
     * Each call builds a new callback object; only a failed download gives visible feedback, while
     * the start and a successful finish stay silent.
     */
    fun getDownloadCallback(): FileDownloader.FileDownloaderCallback {
        return object : FileDownloader.FileDownloaderCallback {
            override fun downloadStarted() {
                // NO HACEMOS NADA
            }

            override fun downloadFinished(downloadOk: Boolean) {
                if (!downloadOk) {
                    Toast.makeText(context, context.resources.getString(R.string.tarifa_plana_descarga_no_posible), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: SegurosOnOffDocumentosViewHolder, position: Int){
        val documento = listado?.get(position)

        // Both branches set the same description text: the SOLICITUD_CONTRATO_TARIFA_PLANA type
        // and any other type, including a null one.
        when (listado?.get(position)?.tipoDocumento) {
            "SOLICITUD_CONTRATO_TARIFA_PLANA" -> {
                holder.tvDescripcion.text = documento?.descripcion
            }
            else -> {
                holder.tvDescripcion.text = documento?.descripcion
            }
        }
        holder.tvDescripcion.setOnClickListener {
            // Rows whose URL is null, empty or blank ignore the tap; every download is saved under
            // the same fixed name, onoff.pdf.
            if (!listado?.get(position)?.urlDocumento.isNullOrBlank()) {
                this.abrirDocumento(listado?.get(position)?.urlDocumento, "onoff.pdf")
            }
        }
    }

    /**
     * With a null list the count is 0, so RecyclerView never asks onBindViewHolder for a position.
     */
    override fun getItemCount() = listado?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegurosOnOffDocumentosViewHolder {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the row, since RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_detalle_documento,parent,false)

        return SegurosOnOffDocumentosViewHolder(view)
    }
}
