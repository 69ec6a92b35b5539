/*
 * Lists insurance data rows as label and value pairs taken from DatosSeguroModel items. Labels for
 * insured capital, building or contents get their value drawn through GuiUtils.paintAmmount, and
 * every other value is set as plain text. Separators follow the same rule as CoberturaAdapter,
 * hidden after the last row.
 */
package com.lanvoto.seguros.detalle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.utils.GuiUtils;
import com.lanvoto.R;
import com.lanvoto.seguros.detalle.model.DatosSeguroModel;

import java.util.ArrayList;

public class DatosSeguroAdapter extends RecyclerView.Adapter<DatosSeguroViewHolder>{

    public ArrayList<DatosSeguroModel> itemList;
    /**
     * Used only to read the string resources that decide which rows are amounts.
     */
    public Context context;

    public DatosSeguroAdapter(Context context, ArrayList<DatosSeguroModel> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {

        int size = 0;

        if (itemList != null){
            size = itemList.size();
        }

        return size;
    }

    @Override
    public void onBindViewHolder(DatosSeguroViewHolder holder, int position) {

        holder.tvTituloCobertura.setText(itemList.get(position).getCampo());

        // A label matches when it equals one of the three resource strings with a colon appended,
        // ignoring case. A label without the trailing colon goes to the plain text branch.
        if (itemList.get(position).getCampo().equalsIgnoreCase(context.getString(R.string.seguros_capital_asegurado) + ":") ||
                itemList.get(position).getCampo().equalsIgnoreCase(context.getString(R.string.seguros_continente) + ":") ||
                itemList.get(position).getCampo().equalsIgnoreCase(context.getString(R.string.seguros_contenido) + ":")){

            GuiUtils.paintAmmount(itemList.get(position).getValor(), holder.tvTextoCobertura);

        }

        else {

            holder.tvTextoCobertura.setText(itemList.get(position).getValor());
        }

        // Set in every branch because recycled holders keep the visibility of the row they showed
        // before.
        if (getItemCount() == 1){
            holder.viewSeparator.setVisibility(View.INVISIBLE);
        }

        else if (position == getItemCount() - 1){
            holder.viewSeparator.setVisibility(View.INVISIBLE);
        }

        else {
            holder.viewSeparator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public DatosSeguroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_datos_seguros, parent, false);

        DatosSeguroViewHolder viewHolder = new DatosSeguroViewHolder(view);

        return viewHolder;
    }
}
