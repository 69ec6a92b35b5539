package com.zenrivan.e_correspondencia.listener;

/** A tap on a recent search: its text is searched again. */
public interface OnBusquedaClickListener {
    void onBusquedaClick(String textoBuscado);
}
