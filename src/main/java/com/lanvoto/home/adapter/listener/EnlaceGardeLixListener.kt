package com.lanvoto.home.adapter.listener

/**
 * Listener para mostrar el catálogo de productos
 */
interface EnlaceGardeLixListener {
    /**
     * Implementers decide how the product catalogue is displayed.
     */
    fun mostraCatalogo()
}
