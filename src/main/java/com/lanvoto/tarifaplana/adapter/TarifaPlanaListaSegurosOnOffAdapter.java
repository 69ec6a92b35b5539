/*
 * Lists OnOff policies in the shared tarifa plana row, where the amount column shows the
 * last-month importe from getDatosOnOff instead of an annual premium. Both binding and tapping
 * resolve the row's nuc through SegurosIntegrator. Binding reads the amount, and a tap opens
 * DetalleSegurosOnOffActivityAction for that nuc.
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
import com.lanvoto.actions.DetalleSegurosOnOffActivityAction;
import com.lanvoto.vo.SeguroVO;
import com.lanvoto.vo.SeguroYTarifaPlanaVO;

import java.util.ArrayList;

public class TarifaPlanaListaSegurosOnOffAdapter extends RecyclerView.Adapter<TarifaPlanaListaSegurosViewHolder> {
    public Context context;
    public ArrayList<SeguroYTarifaPlanaVO> itemList;

    public TarifaPlanaListaSegurosOnOffAdapter(Context context, ArrayList<SeguroYTarifaPlanaVO> itemList) {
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
    public void onBindViewHolder(@NonNull TarifaPlanaListaSegurosViewHolder holder, final int position) {
        // No cast is needed here, so items may be any SeguroYTarifaPlanaVO, unlike the adapters
        // that show a premium.
        SeguroYTarifaPlanaVO seguro = itemList.get(position);

        holder.tvTituloSeguro.setText(seguro.getSubtitulo());
        holder.tvTextoSeguro.setText(seguro.getTitulo());

        // Looked up by nuc on every bind. When no policy matches, tvTextoCuota is cleared.
        SeguroVO seguroVO = SegurosIntegrator.getSegurosIntegration().getSeguro(seguro.getNuc());

        if (seguroVO != null) {
            // A matched policy must have a non-null datosOnOff and importeUltimoMes, since both
            // are dereferenced.
            holder.tvTextoCuota.setText(seguroVO.getDatosOnOff().getImporteUltimoMes().getFormatImporte());
        } else {
            holder.tvTextoCuota.setText("");
        }

        // The tap repeats the nuc lookup instead of reusing seguroVO, using the position captured
        // at bind time. When nothing matches, there is no navigation.
        holder.viewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeguroVO seguro = SegurosIntegrator.getSegurosIntegration().getSeguro(itemList.get(position).getNuc());
                if (seguro != null)
                    new DetalleSegurosOnOffActivityAction(context, seguro.getNuc()).execute();
            }
        });
    }
}
