/*
 * Receives the itemList position of the row tapped in TarifaPlanaSeleccionCuentaAdapter.
 */
package com.lanvoto.tarifaplana.adapterEdicion.listener

interface SeleccionCuentaListener {
    fun onCuentaClickListener(position: Int)
}
