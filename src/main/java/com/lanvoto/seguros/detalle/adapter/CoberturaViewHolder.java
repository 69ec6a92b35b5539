/*
 * Holds the title TextView and separator View of one coverage row, looked up once by id so that
 * binding does not search the row again.
 */
package com.lanvoto.seguros.detalle.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvoto.R;

public class CoberturaViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTituloCobertura;
    public View viewSeparator;

    public CoberturaViewHolder(View itemView) {
        super(itemView);

        this.tvTituloCobertura = (TextView) itemView.findViewById(R.id.tv_titulo_cobertura);
        this.viewSeparator = itemView.findViewById(R.id.view_separator);
    }
}
