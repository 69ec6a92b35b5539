/*
 * Holds the views of one country row, looked up once when the row is created so each later binding
 * reuses them. contenedorBanderas is the row container that the adapter attaches the tap listener
 * to, and the other views show the name, prefix and flag.
 */
package com.meldanex.modificaciontelefono.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldanex.R;

public class ListadoPaisesViewHolder extends RecyclerView.ViewHolder
{

    public TextView tvPais;
    public TextView tvPrefijo;
    public ImageView ivBandera;
    public View contenedorBanderas;

    public ListadoPaisesViewHolder(@NonNull View itemView)
    {
        super(itemView);
        // SIEMPRE añadir el textview acordarse de añadirlo en el viewholder
        tvPais = itemView.findViewById(R.id.tvPaisBandera);
        tvPrefijo = itemView.findViewById(R.id.tvPrefijoPais);
        ivBandera = itemView.findViewById(R.id.ivBandera);
        contenedorBanderas = itemView.findViewById(R.id.contenedorBanderas);

    }

}
