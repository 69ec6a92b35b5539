/*
 * Holds the views of one product row, looked up by id once in the constructor so the adapter can
 * bind without searching the view tree each time. Both row layouts the adapter inflates are read
 * with the same ids, so each needs all of them; an id missing from a layout leaves that field
 * null.
 */
package com.gardelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardelix.R;

//RecyclerView.ViewHolder es obligatorio para RecyclerView
public class ListadoGardeLixViewHolder extends RecyclerView.ViewHolder {

    public View root;
    public ImageView productoBackground, productoImage;
    public TextView productoTitulo, productoTexto, productoContratar, productoMasInformacion;

    public ListadoGardeLixViewHolder(View itemView) {
        super(itemView);
        root = itemView.findViewById(R.id.rl_tarjeta);
        productoBackground = itemView.findViewById(R.id.iv_producto_background);
        productoImage = itemView.findViewById(R.id.iv_producto);
        productoTitulo = itemView.findViewById(R.id.tv_producto_titulo);
        productoTexto = itemView.findViewById(R.id.tv_producto_texto);
        productoContratar = itemView.findViewById(R.id.botonContratarProducto);
        productoMasInformacion = itemView.findViewById(R.id.botonMasInformacionProducto);

    }
}
