/*
 * Holds the label TextView, value TextView and separator View of one insurance data row, found
 * once by id when the row is created, for DatosSeguroAdapter to fill on each bind.
 */
package com.lanvoto.seguros.detalle.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvoto.R;

public class DatosSeguroViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTituloCobertura;
    public TextView tvTextoCobertura;
    public View viewSeparator;

    public DatosSeguroViewHolder(View itemView) {
        super(itemView);

        this.tvTituloCobertura = (TextView) itemView.findViewById(R.id.tv_titulo_cobertura);
        this.tvTextoCobertura = (TextView) itemView.findViewById(R.id.tv_texto_cobertura);
        this.viewSeparator = itemView.findViewById(R.id.view_separator);
    }
}
