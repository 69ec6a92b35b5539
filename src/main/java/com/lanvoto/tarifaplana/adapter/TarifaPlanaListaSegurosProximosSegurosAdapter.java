/*
 * Shows upcoming tarifa plana policies with subtitle, title and annual premium, plus a visible
 * month line built from each entry's activation month. No click listener is set on the rows.
 */
package com.lanvoto.tarifaplana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvoto.R;
import com.lanvoto.vo.SeguroListaTarifaPlanaVO;
import com.lanvoto.vo.SeguroYTarifaPlanaVO;

import java.util.ArrayList;

public class TarifaPlanaListaSegurosProximosSegurosAdapter extends RecyclerView.Adapter<TarifaPlanaListaSegurosViewHolder> {
    public Context context;
    public ArrayList<SeguroYTarifaPlanaVO> itemList;

    public TarifaPlanaListaSegurosProximosSegurosAdapter(Context context, ArrayList<SeguroYTarifaPlanaVO> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public TarifaPlanaListaSegurosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seguros_tarifaplana, parent, false);
        return new TarifaPlanaListaSegurosViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of throwing.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TarifaPlanaListaSegurosViewHolder holder, int position) {
        // Every item is cast to SeguroListaTarifaPlanaVO, so any other subtype throws
        // ClassCastException.
        holder.tvTituloSeguro.setText(((SeguroListaTarifaPlanaVO) itemList.get(position)).getSubtitulo());
        holder.tvTextoSeguro.setText(((SeguroListaTarifaPlanaVO) itemList.get(position)).getTitulo());
        holder.tvTextoCuota.setText(((SeguroListaTarifaPlanaVO) itemList.get(position)).getPrimaAnual().getFormatImporte());

        // The label is made visible on every bind, so it shows whatever state the inflated or
        // recycled row had before.
        holder.tvMesActivo.setVisibility(View.VISIBLE);
        // The string resource takes getMonthFechaActivacion as its format argument, and whatever
        // that method returns is inserted unchanged.
        holder.tvMesActivo.setText(context.getString(R.string.tarifa_plana_mes_proxima_entrada_texto, ((SeguroListaTarifaPlanaVO) itemList.get(position)).getMonthFechaActivacion()));
    }
}
