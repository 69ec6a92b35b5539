/*
 * Holds the four views of one consent row, found once in the inflated row layout so each bind
 * reuses them. The casts throw ClassCastException if the layout declares other view types under
 * these ids.
 */
package com.talrivel.gdpr.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.R;

public class ListadoGdprViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;
        public TextView subtitleView;
        public SwitchCompat switchView;
        public TextView grupoView;

        public ListadoGdprViewHolder(View view) {
            super(view);
            descriptionView = (TextView) view.findViewById(R.id.item_desc);
            grupoView = (TextView) view.findViewById(R.id.lyGrupo);
            subtitleView = (TextView) view.findViewById(R.id.item_subtitle);
            switchView = (SwitchCompat) view.findViewById(R.id.chkSiNo);
        }
    }
