package com.zenrivan.e_correspondencia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.OnBusquedaClickListener;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;

import java.util.ArrayList;

/** The recent searches; a tap searches that text again. */
public class ECorrespondenciaBusquedaRecienteAdapter extends RecyclerView.Adapter<ECorrespondenciaBusquedaRecienteViewHolder> {

    public ArrayList<ECorrespondenciaBusquedaRecienteModel> itemList;
    public OnBusquedaClickListener listener;

    public ECorrespondenciaBusquedaRecienteAdapter(ArrayList<ECorrespondenciaBusquedaRecienteModel> itemList, OnBusquedaClickListener listener) {
        this.itemList = itemList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ECorrespondenciaBusquedaRecienteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ecorrespondencia_busqueda_reciente, viewGroup, false);
        return new ECorrespondenciaBusquedaRecienteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ECorrespondenciaBusquedaRecienteViewHolder viewHolder, int position) {
        String titulo = itemList.get(position).getTitulo();
        viewHolder.tituloBusqueda.setText(titulo);
        viewHolder.itemView.setOnClickListener(v -> listener.onBusquedaClick(titulo));
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }
}
