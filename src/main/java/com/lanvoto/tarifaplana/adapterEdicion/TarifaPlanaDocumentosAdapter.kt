/*
 * Lists contracting documents for a flat-rate plan and downloads and opens one when its row is
 * tapped. Rows of type CAMBIO_CUENTA get a title naming the insurance whose nuc matches the
 * document, looked up in the seguros list; all other rows share a fixed title. Each tap builds a
 * fresh download callback that toggles that row's progress bar and shows a toast if the download
 * fails.
 */
package com.lanvoto.tarifaplana.adapterEdicion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.elroro.utils.FileDownloader
import com.lanvoto.R
import com.lanvoto.vo.SeguroYTarifaPlanaVO
import com.lanvoto.vo.TarifaPlanaDocumentoContratacionVO

class TarifaPlanaDocumentosAdapter(
    val context: Context,
    val listado: ArrayList<TarifaPlanaDocumentoContratacionVO>?,
    val seguros: ArrayList<SeguroYTarifaPlanaVO>
) : RecyclerView.Adapter<TarifaPlanaDocumentosViewHolder>() {

    /**
     * Uses the title of the first insurance with an equal nuc; with no match the same string
     * resource is formatted with an empty argument instead.
     */
    fun generarTituloDocumento(nuc: String): String {
        val seguroEncontrado: List<SeguroYTarifaPlanaVO> = seguros.filter { it.nuc == nuc }

        if (seguroEncontrado.isNotEmpty()) {
            return context.getString(R.string.tarifa_plana_titulo_documento_cambio_domiciliacion, seguroEncontrado[0].titulo)
        }

        return context.getString(R.string.tarifa_plana_titulo_documento_cambio_domiciliacion, "")
    }

    fun getDownloadCallback(holder: TarifaPlanaDocumentosViewHolder): FileDownloader.FileDownloaderCallback {
        return object: FileDownloader.FileDownloaderCallback {
            override fun downloadFinished(downloadOk: Boolean) {
                holder.loading.visibility = View.GONE
                if (!downloadOk) {
                    Toast.makeText(context, context.resources.getString(R.string.tarifa_plana_descarga_no_posible), Toast.LENGTH_SHORT).show()
                }
            }

            override fun downloadStarted() {
                holder.loading.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound.
        return listado?.size ?: 0
    }

    override fun onBindViewHolder(holder: TarifaPlanaDocumentosViewHolder, position: Int) {
        val tvTitulo =
            if("CAMBIO_CUENTA" == listado?.get(position)?.tipoDocumento) generarTituloDocumento(listado?.get(position)?.nuc!!)
            else context.getString(R.string.tarifa_plana_titulo_documento_contratacion)

        holder.tvDescripcion.text = tvTitulo
        // The listener keeps the position from this bind and always saves the file under the name
        // documento.pdf.
        holder.tvDescripcion.setOnClickListener { FileDownloader.downloadAndShowFile(context, listado?.get(position)?.urlDocumento,
            "documento.pdf", getDownloadCallback(holder)
        ) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TarifaPlanaDocumentosViewHolder {
        val vista = LayoutInflater.from(parent.context).inflate(R.layout.item_detalle_documento, parent, false)
        return TarifaPlanaDocumentosViewHolder(vista)
    }
}
