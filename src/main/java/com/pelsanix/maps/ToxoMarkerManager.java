/*
 * Keeps a map clusterer limited to the offices inside the visible region. On each camera move,
 * unless a route is being shown, it empties the cluster manager, re-adds only the items from the
 * parent fragment's list whose position lies within the visible bounds, and then re-clusters.
 */
package com.pelsanix.maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

public class ToxoMarkerManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener {

	public GoogleMap mMap;
	public ToxoMapFragment padre;
	public ClusterManager<OficinaClusterItem> manager;
	public boolean mostrandoRuta = false;

	public ToxoMarkerManager(ToxoMapFragment padre,GoogleMap mMap, ClusterManager mManager) {
		super();
		this.padre = padre;
		this.mMap = mMap;
		this.manager = mManager;		
		// Registering here replaces any camera-change listener the map had before.
		mMap.setOnCameraChangeListener(this);
	}

	public void addItem(OficinaClusterItem arg0) {		
		manager.addItem(arg0);
	}

	public boolean isMostrandoRuta() {
		return mostrandoRuta;
	}

	@Override
	public void onCameraChange(CameraPosition arg0) {
		LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
		// While mostrandoRuta is true the current item set is left untouched, so items added
		// through addItem stay even outside the view.
		if(!isMostrandoRuta()){			
			manager.clearItems();
			for(OficinaClusterItem ct : padre.getListaCentros()){
				if(bounds.contains(ct.getPosition()))
					manager.addItem(ct);
			}
		}
		// The cluster manager still receives every camera change and re-clusters, whether or not
		// the item set was rebuilt.
		manager.onCameraChange(arg0);
		manager.cluster();
	}

	public void removeItems() {
		this.manager.clearItems();
	}

	public void setMostrandoRuta(boolean mostrandoRuta) {
		this.mostrandoRuta = mostrandoRuta;
	}

}
