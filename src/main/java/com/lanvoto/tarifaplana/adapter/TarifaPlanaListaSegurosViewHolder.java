/*
 * Holds references to the five views of one tarifa plana row, looked up once per inflated view so
 * adapters can rebind without repeated findViewById calls. The layout must contain each id. A
 * missing id leaves its field null, and a view_root that is not a ConstraintLayout throws
 * ClassCastException.
 */
package com.lanvoto.tarifaplana.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvoto.R;

public class TarifaPlanaListaSegurosViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout viewRoot;
    public TextView tvTituloSeguro;
    public TextView tvTextoSeguro;
    public TextView tvTextoCuota;
    public TextView tvMesActivo;

    public TarifaPlanaListaSegurosViewHolder(View itemView) {
        super(itemView);

        this.viewRoot = (ConstraintLayout) itemView.findViewById(R.id.view_root);
        this.tvTituloSeguro = (TextView) itemView.findViewById(R.id.tv_titulo_seguro);
        this.tvTextoSeguro = (TextView) itemView.findViewById(R.id.tv_texto_seguro);
        this.tvTextoCuota = (TextView) itemView.findViewById(R.id.tv_texto_cuota);
        this.tvMesActivo = (TextView) itemView.findViewById(R.id.tv_mes_activo);
    }
}
