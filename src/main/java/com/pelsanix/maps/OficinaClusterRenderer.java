package com.pelsanix.maps;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.pelsanix.R;

/** Draws each office with the marker of its kind (PM office, ATM, office). */
public class OficinaClusterRenderer extends DefaultClusterRenderer<OficinaClusterItem> {

    public OficinaClusterRenderer(Context context, GoogleMap map, ClusterManager<OficinaClusterItem> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(OficinaClusterItem item, MarkerOptions markerOptions) {
        int icon = item.getCentro().isPm() ? R.drawable.icon_marcador_oficinas_pm
                : item.getCentro().isCajero() ? R.drawable.icon_marcador_cajero : R.drawable.icon_marcador_listado;
        markerOptions.icon(BitmapDescriptorFactory.fromResource(icon)).title(item.getTitle()).snippet(item.getSnippet());
    }
}
