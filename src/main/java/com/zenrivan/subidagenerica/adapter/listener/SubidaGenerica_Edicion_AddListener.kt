package com.zenrivan.subidagenerica.adapter.listener

import com.zenrivan.subidadeficheros.model.PantallaObject

/** The actions of the attachments grid. */
interface SubidaGenerica_Edicion_AddListener {
    fun onAddDocumentoClickListener()
    fun onItemEdicionSeleccionadoClickListener(itemSeleccionado: PantallaObject)
    fun onitemAddClickListener(position: Int)
    fun onitemRemoveClickListener(position: Int)
}
