/*
 * Callbacks the product list adapter calls with the tapped row's position.
 */
package com.gardelix.adapter.listener;

public interface GardeLixListadoClickListener {
    void onContratacionClick(int position);
    void onMasInformacionClick(int position);
    void onProductoClick(int position);
}
