/*
 * Shows recent-search titles in a RecyclerView that can be filtered, with the current query shown
 * in bold inside each title. performFiltering keeps the titles from allItemList that contain the
 * query, ignoring case. publishResults then saves the query in search and replaces itemList with
 * that result. onBindViewHolder passes search and each title to highlightText, which marks every
 * match ignoring accents and case. A tap on a title sends the title text to the listener.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.OnBusquedaClickListener;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter extends RecyclerView.Adapter<ECorrespondenciaBusquedaRecienteViewHolder> implements Filterable {
    public List<ECorrespondenciaBusquedaRecienteModel> itemList;
    public OnBusquedaClickListener listener;
    public String search;
    public Context context;
    public List<ECorrespondenciaBusquedaRecienteModel> allItemList;

    /**
     * allItemList gets its own copy of the starting items, so each filter runs over the full set
     * and not over the last filtered result. itemList is kept as given and must not be null,
     * because addAll throws on null.
     */
    public ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter(Context context, String search, List<ECorrespondenciaBusquedaRecienteModel> itemList, OnBusquedaClickListener listener) {
        this.itemList = itemList;
        this.listener = listener;
        this.context = context;
        this.search = search;
        this.allItemList = new ArrayList<>();
        allItemList.addAll(this.itemList);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<ECorrespondenciaBusquedaRecienteModel> filteredList = new ArrayList<>();
                // allItemList is set only in the constructor, so this fallback applies only if the
                // field is later set to null from outside.
                if (allItemList == null) {
                    allItemList = itemList;
                }
                // With a null query, values stays null. publishResults then sets itemList to null
                // and getItemCount returns 0. An empty query matches every title, because
                // contains("") is true.
                if (charSequence != null) {
                    boolean filter = (allItemList != null) & (allItemList.size() > 0);
                    if (filter) {
                        for (ECorrespondenciaBusquedaRecienteModel item : allItemList) {
                            // Titles and the query are both lowercased, so matching ignores case.
                            if (item.getTitulo().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                filteredList.add(item);
                            }
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Saving the query here lets notifyDataSetChanged redraw the rows with the new
                // text highlighted.
                search = charSequence != null ? charSequence.toString() : null;
                itemList = (ArrayList<ECorrespondenciaBusquedaRecienteModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    /**
     * A null or empty query returns the text unchanged. Otherwise both strings are decomposed to
     * NFD, stripped of combining marks and lowercased before matching. For example, query "CIÓN"
     * against "Recepción" becomes "cion" in "recepcion". That gives start 5 and end 9, and "ción"
     * in the original text is set in bold.
     */
    public CharSequence highlightText(String textToHighlight, String originalText) {
        if (textToHighlight != null) {
            if (textToHighlight.equalsIgnoreCase("")) {
                return originalText;
            } else {
                // Remove accents to make the search accent insensitive
                String normalizedTextToHighlight = Normalizer.normalize(
                        originalText, Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                        .toLowerCase();
                textToHighlight = Normalizer.normalize(textToHighlight, Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                        .toLowerCase();
                int start = normalizedTextToHighlight.indexOf(textToHighlight);
                if (start < 0) {
                    // Not found, return original text
                    return originalText;
                } else {
                    // Highlight each appearance in the original text
                    // while searching in normalized text
                    Spannable highlighted = new SpannableString(originalText);
                    while (start >= 0) {
                        // Match offsets come from the normalized text but are applied to the
                        // original, and clamping to the original length keeps each span inside it.
                        int spanStart = Math.min(start, originalText.length());
                        int spanEnd = Math.min(start + textToHighlight.length(),
                                originalText.length());

                        highlighted.setSpan(new StyleSpan(Typeface.BOLD), spanStart,
                                spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The next search starts at the end of the last span, so matches never
                        // overlap. For example, "aa" in "aaaa" bolds 0–2 and 2–4.
                        start = normalizedTextToHighlight.indexOf(textToHighlight,
                                spanEnd);
                    }

                    return highlighted;
                }
            }
        } else {
            return originalText;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ECorrespondenciaBusquedaRecienteViewHolder viewHolder, int position) {
        // position is fixed at bind time, and the click handler reads itemList at that index only
        // when the tap happens.
        viewHolder.tituloBusqueda.setText(highlightText(search, itemList.get(position).getTitulo()));
        viewHolder.tituloBusqueda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBusquedaClick(itemList.get(position).getTitulo());
            }
        });
    }

    @NonNull
    @Override
    public ECorrespondenciaBusquedaRecienteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view, which RecyclerView does itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ecorrespondencia_busqueda_reciente, viewGroup, false);
        return new ECorrespondenciaBusquedaRecienteViewHolder(v);
    }
}
