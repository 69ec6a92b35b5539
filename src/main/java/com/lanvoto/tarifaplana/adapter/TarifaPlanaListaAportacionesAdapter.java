/*
 * Adapts a list of SeguroYTarifaPlanaVO items to rows of item_seguros_tarifaplana, showing each
 * entry's subtitle, title and formatted annual premium with the month label hidden. No click
 * listener is set on the rows.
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

public class TarifaPlanaListaAportacionesAdapter extends RecyclerView.Adapter<TarifaPlanaListaSegurosViewHolder> {
    public Context context;
    public ArrayList<SeguroYTarifaPlanaVO> itemList;

    public TarifaPlanaListaAportacionesAdapter(Context context, ArrayList<SeguroYTarifaPlanaVO> itemList) {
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
        // A null list is counted as zero rows, so it shows nothing instead of failing.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TarifaPlanaListaSegurosViewHolder holder, int position) {
        SeguroYTarifaPlanaVO seguro = itemList.get(position);

        // The color is set on every bind, so each recycled row shows the black text color.
        holder.tvTextoSeguro.setTextColor(context.getResources().getColor(R.color.braroto_black));

        holder.tvTituloSeguro.setText(seguro.getSubtitulo());
        holder.tvTextoSeguro.setText(seguro.getTitulo());
        // Every item must be a SeguroListaTarifaPlanaVO, or this cast throws ClassCastException;
        // only the premium field needs the subclass.
        holder.tvTextoCuota.setText(((SeguroListaTarifaPlanaVO) itemList.get(position)).getPrimaAnual().getFormatImporte());

        // The label is hidden on every bind, because this list never shows the month line.
        holder.tvMesActivo.setVisibility(View.GONE);
    }
}
