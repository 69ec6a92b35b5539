/*
 * Binds the row layout shared by the tarifa plana adapters, showing subtitle, title and annual
 * premium, and makes each row open a policy detail screen. On a tap, the row's nuc is looked up
 * through SegurosIntegrator. The matching SeguroVO is then passed to DetalleSegurosActivityAction,
 * together with the getTelefonoRemediacion value taken from getPosicionSeguros.
 */
package com.lanvoto.tarifaplana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvoto.R;
import com.lanvoto.SegurosIntegrator;
import com.lanvoto.actions.DetalleSegurosActivityAction;
import com.lanvoto.vo.SeguroListaTarifaPlanaVO;
import com.lanvoto.vo.SeguroVO;
import com.lanvoto.vo.SeguroYTarifaPlanaVO;

import java.util.ArrayList;

public class TarifaPlanaListaSegurosAdapter extends RecyclerView.Adapter<TarifaPlanaListaSegurosViewHolder> {
    public Context context;
    public ArrayList<SeguroYTarifaPlanaVO> itemList;

    public TarifaPlanaListaSegurosAdapter(Context context, ArrayList<SeguroYTarifaPlanaVO> itemList) {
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
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final TarifaPlanaListaSegurosViewHolder holder, final int position) {
        // Each item is cast to SeguroListaTarifaPlanaVO, so the list must hold only that subclass;
        // the item is fetched again for each field.
        holder.tvTituloSeguro.setText(((SeguroListaTarifaPlanaVO) itemList.get(position)).getSubtitulo());
        holder.tvTextoSeguro.setText(((SeguroListaTarifaPlanaVO) itemList.get(position)).getTitulo());
        holder.tvTextoCuota.setText(((SeguroListaTarifaPlanaVO) itemList.get(position)).getPrimaAnual().getFormatImporte());

        // The listener reads the position captured at this bind, so the list must not change
        // without notifying the adapter. A nuc with no matching policy makes the tap do nothing.
        holder.viewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeguroVO seguro = SegurosIntegrator.getSegurosIntegration().getSeguro(itemList.get(position).getNuc());
                if (seguro != null)
                    new DetalleSegurosActivityAction(context, seguro, SegurosIntegrator.getSegurosIntegration().getPosicionSeguros().getTelefonoRemediacion()).execute();
            }
        });
    }
}
