/*
 * Shows a list of coverage titles in a RecyclerView, one row per string, and uses
 * CoberturaViewHolder for each row's title text and separator line. The separator is hidden on the
 * last row, so it only appears between rows.
 */
package com.lanvoto.seguros.detalle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvoto.R;

import java.util.ArrayList;

public class CoberturaAdapter extends RecyclerView.Adapter<CoberturaViewHolder>{

    /**
     * May be null, in which case getItemCount reports zero rows and the list shows empty.
     */
    public ArrayList<String> itemList;

    public CoberturaAdapter(ArrayList<String> itemList){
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
    public void onBindViewHolder(CoberturaViewHolder holder, int position) {

        holder.tvTituloCobertura.setText(itemList.get(position));

        // The divider is hidden when there is a single row or on the last row, and shown on every
        // other row. Visibility is set in every branch because a recycled holder keeps the state
        // of the row it showed before.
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
    public CoberturaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cobertura_seguros, parent, false);

        CoberturaViewHolder viewHolder = new CoberturaViewHolder(view);

        return viewHolder;
    }
}
