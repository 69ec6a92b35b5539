/*
 * Feeds a RecyclerView with country rows showing a flag, a name and a dial prefix, and narrows
 * them by a text query. It keeps two list references: paisesOriginal is the full set that each
 * filter pass searches, and paises is the list on screen, which publishResults replaces. Row taps
 * are passed to the PaisClickListener given in the constructor.
 */
package com.meldanex.modificaciontelefono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldanex.R;
import com.meldanex.models.PaisBanderaItem;
import com.meldanex.utils.PaisClickListener;

import java.util.ArrayList;

public class ListadoPaisesAdapter extends RecyclerView.Adapter <ListadoPaisesViewHolder> implements Filterable
{
    public Context mContext;
    public ArrayList<PaisBanderaItem> paises;

    /**
     * This starts as the same list object as paises. Filtering never changes it; it only replaces
     * paises with a new list or with this one.
     */
    public ArrayList<PaisBanderaItem> paisesOriginal;
    public PaisClickListener clickListener;


    public ListadoPaisesAdapter(Context context,ArrayList<PaisBanderaItem> mPaises,PaisClickListener mClickListener)
    {
        this.mContext = context;
        this.paises = mPaises;
        this.paisesOriginal = mPaises;

        this.clickListener = mClickListener;
    }

    @NonNull
    @Override
    public ListadoPaisesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // infla o item com nosso layout
        // Diz que o R é a gerada/específica deste projeto
        View view = LayoutInflater.from(mContext).inflate(R.layout.banderas_layout, parent, false);
        return new ListadoPaisesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListadoPaisesViewHolder holder, int position)
    {
        final PaisBanderaItem pais = paises.get(position);
        int resID = 0;
        // Valida que la bandera es correcta y está disponible
        resID = mContext.getResources().getIdentifier("drawable/ic_" + pais.getCodigoPais().toLowerCase(), null, mContext.getPackageName());

        if (resID != 0)
        {
            holder.ivBandera.setVisibility(View.VISIBLE);
            holder.ivBandera.setImageResource(resID);
        }
        else
        {
            // This hides any image left from the row's earlier binding, and unlike GONE it keeps
            // the flag's layout space.
            holder.ivBandera.setVisibility(View.INVISIBLE);
        }
        String nombrePais = pais.getNombrePais();
        holder.tvPais.setText(nombrePais);
        holder.tvPais.setContentDescription(nombrePais.toLowerCase());
        holder.tvPrefijo.setText("+"+pais.getPrefijoPais());
        // The listener captures this row's item, so when a recycled holder is bound again the
        // listener is replaced with one for the current country.
        holder.contenedorBanderas.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickListener.selectPais(pais);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paises!=null?paises.size():0;
    }

    /**
     * The constraint must already be lower-case. An item matches on a substring of its lower-cased
     * name or prefix, so 34 keeps every country whose prefix contains 34, and es keeps every name
     * containing es.
     */
    private ArrayList<PaisBanderaItem> getFilteredResults(String constraint) {
        ArrayList<PaisBanderaItem> results = new ArrayList<>();

        for (PaisBanderaItem item : this.paisesOriginal) {
            if (item.getNombrePais().toLowerCase().contains(constraint) ||
                    item.getPrefijoPais().toLowerCase().contains(constraint)) {
                results.add(item);
            }
        }
        return results;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter runs this on a worker thread; it only reads paisesOriginal and builds a new
            // list.
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                ArrayList<PaisBanderaItem> filteredResults = null;
                // An empty query hands back the original list itself instead of a copy, which
                // restores the full set.
                if (constraint.length() == 0) {
                    filteredResults = paisesOriginal;
                } else {
                    filteredResults = getFilteredResults(constraint.toString().toLowerCase());
                }

                FilterResults results = new FilterResults();
                results.values = filteredResults;

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread. The shown list is replaced as a whole, so a full
                // notifyDataSetChanged follows.
                if (results != null) {

                    paises= (ArrayList<PaisBanderaItem>) results.values;
                }
                notifyDataSetChanged();
            }
        };

    }
}
