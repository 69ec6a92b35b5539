package com.zenrivan.e_correspondencia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;

/** A row of the recent searches. */
public class ECorrespondenciaBusquedaRecienteViewHolder extends RecyclerView.ViewHolder {
    public TextView tituloBusqueda;

    public ECorrespondenciaBusquedaRecienteViewHolder(@NonNull View v) {
        super(v);
        tituloBusqueda = v.findViewById(R.id.tv_titulo_busqueda);
    }
}
