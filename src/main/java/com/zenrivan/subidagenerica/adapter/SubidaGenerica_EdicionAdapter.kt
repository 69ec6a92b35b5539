/*
 * Feeds a RecyclerView with document entries followed by one trailing "add" entry, so the list
 * renders as documents plus an add tile at its end. The constructor and resetListado both append
 * that sentinel to the list they receive. getItemViewType reads each entry's iTemViewType, so
 * onCreateViewHolder can inflate either a document row or an add tile, enabled or disabled against
 * max_items. onBindViewHolder shows each document as a Picasso-loaded image or a PDF placeholder
 * and hands selection, open and add clicks to the listener.
 */
package com.zenrivan.subidagenerica.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.subidadeficheros.model.PantallaObject
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_Edicion_AddListener
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File

/**
 * max_items counts document entries only; the add sentinel occupies one extra slot in listado,
 * which is why the checks below compare against max_items + 1.
 */
class SubidaGenerica_EdicionAdapter(
    val context: Context,
    val max_items: Int,
    var listado: ArrayList<PantallaObject>,
    val listener: SubidaGenerica_Edicion_AddListener
) : RecyclerView.Adapter<SubidaGenerica_EdicionViewHolder>() {

    /**
     * The sentinel is appended to the caller's own list, so that list grows by one entry; an empty
     * list yields just the add tile.
     */
    init {
        listado.add(
            PantallaObject(
                null, "", 0, "",
                "", ArrayList(), ""
            ).apply { this.iTemViewType = PantallaObject.VIEW_ADD }
        )
    }

    override fun getItemCount(): Int {
        return listado.size
    }

    override fun getItemViewType(position: Int): Int {
        return listado[position].iTemViewType
    }

    /**
     * Memory and network caching are both skipped, so every bind reloads the image; if loading
     * fails, the row falls back to the PDF placeholder.
     */
    fun loadImage(holder: SubidaGenerica_EdicionViewHolder, imagenUri: Uri?) {
        holder.imagenPDF?.visibility = View.GONE
        holder.imagen?.visibility = View.VISIBLE
        Picasso.get()
            .load(imagenUri)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .networkPolicy(NetworkPolicy.NO_CACHE).into(
                holder.imagen,
                object : Callback {
                    override fun onSuccess() {
                        holder.loading?.visibility = View.GONE
                    }

                    override fun onError(e: java.lang.Exception?) {
                        holder.loading?.visibility = View.GONE
                        loadPDF(holder)
                    }
                }
            )
    }

    /**
     * Shows only the PDF placeholder, also hiding the loading indicator; used for PDF mime types
     * and as the image error fallback.
     */
    fun loadPDF(holder: SubidaGenerica_EdicionViewHolder) {
        holder.loading?.visibility = View.GONE
        holder.imagen?.visibility = View.GONE
        holder.imagenPDF?.visibility = View.VISIBLE
    }

    /**
     * Empties the list held until now, which is the one passed at construction or at the previous
     * reset, then adopts newListado and appends a fresh sentinel to it before redrawing every row.
     */
    public fun resetListado(newListado : ArrayList<PantallaObject>){
        this.listado.clear()
        this.listado = newListado
        listado.add(
            PantallaObject(
                null, "", 0, "",
                "", ArrayList(), ""
            ).apply { this.iTemViewType = PantallaObject.VIEW_ADD }
        )
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SubidaGenerica_EdicionViewHolder, position: Int) {
        val subidaGenericaObject = listado[position]
        val itemViewType = getItemViewType(position)
        if (itemViewType == PantallaObject.VIEW_IMAGEN) {
            // A local file path takes precedence over a remote URL; with neither set, no load is
            // started for this row.
            if (!subidaGenericaObject.imageFilePath.isNullOrEmpty()) {
                // A mime type containing PantallaObject.PDF shows the placeholder instead of
                // handing the file to Picasso.
                if (subidaGenericaObject.mimeType.length > 0 && subidaGenericaObject.mimeType.contains(
                        PantallaObject.PDF
                    )
                ) {
                    loadPDF(holder)
                } else {
                    val imagenUri = Uri.fromFile(File(subidaGenericaObject.imageFilePath))
                    loadImage(holder, imagenUri)
                }
            } else if (!subidaGenericaObject.url.isNullOrEmpty()) {
                if (subidaGenericaObject.mimeType.length > 0 && subidaGenericaObject.mimeType.contains(
                        PantallaObject.PDF
                    )
                ) {
                    loadPDF(holder)
                } else {
                    val imagenUri = Uri.parse(subidaGenericaObject.url)
                    loadImage(holder, imagenUri)
                }
            }
            // Numbering is 1-based, so position 0 shows "1".
            holder.numero?.text = (position + 1).toString()
            // Toggles the selected state of the number and name views together and reports the
            // bind-time position: becoming selected calls onitemAddClickListener, becoming
            // deselected calls onitemRemoveClickListener.
            holder.seleccion?.setOnClickListener {
                holder.numero?.isSelected = !(holder.numero?.isSelected!!)
                holder.clNombreArchivo?.isSelected = !(holder.clNombreArchivo?.isSelected!!)
                if (holder.numero!!.isSelected) {
                    listener.onitemAddClickListener(position)

                } else {
                    listener.onitemRemoveClickListener(position)
                }
            }
            holder.rootView?.setOnClickListener {
                listener.onItemEdicionSeleccionadoClickListener(subidaGenericaObject)
            }

            if (subidaGenericaObject.mimeType.length > 0 && subidaGenericaObject.mimeType.contains(
                    PantallaObject.PDF
                )
            ) {
                // Without a stored nombre, the label is built from tipo and secuencia, e.g. tipo
                // "DNI" with secuencia 2 gives "DNI2.pdf"; non-PDF entries get ".jpg".
                holder.nombreArchivo?.text = if (subidaGenericaObject.nombre.isEmpty())
                    subidaGenericaObject.tipo.plus(subidaGenericaObject.secuencia).plus(".pdf")
                else
                    subidaGenericaObject.nombre
            } else {
                holder.nombreArchivo?.text = if (subidaGenericaObject.nombre.isEmpty())
                    subidaGenericaObject.tipo.plus(subidaGenericaObject.secuencia).plus(".jpg")
                else
                    subidaGenericaObject.nombre
            }
        } else if (itemViewType == PantallaObject.VIEW_ADD) {
            holder.rootView?.setOnClickListener {
                // listado includes the sentinel, so adding is allowed only while there are fewer
                // documents than max_items: with max_items 3 and three documents, size 4 is not
                // below 4 and the click does nothing.
                if (listado.size < max_items + 1) {
                    listener.onAddDocumentoClickListener()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubidaGenerica_EdicionViewHolder {
        // The add layout is chosen once, when the holder is created: a size of max_items + 1 or
        // more gives the disabled variant, and unknown view types get the document row.
        val layout: Int = if (viewType == PantallaObject.VIEW_IMAGEN) {
            R.layout.item_subidagenerica_edicion
        }
        else if (viewType == PantallaObject.VIEW_ADD) {
            if (listado.size >= max_items + 1) {
                R.layout.item_subidagenerica_edicion_add_disabled
            } else {
                R.layout.item_subidagenerica_edicion_add
            }
        } else {
            R.layout.item_subidagenerica_edicion
        }

        val view: View = LayoutInflater.from(context).inflate(layout, parent, false)
        return SubidaGenerica_EdicionViewHolder(view)
    }
}
