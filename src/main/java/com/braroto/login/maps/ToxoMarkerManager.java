/*
 * Keeps a ClusterManager's items in step with the visible map area. The constructor installs this
 * as the map's camera listener, and each camera change refills the manager with only the parent
 * fragment's centers that lie inside the visible bounds, then reclusters. While mostrandoRuta is
 * true the refill is skipped and the items already present are just reclustered.
 */
package com.braroto.login.maps;

import com.pelsanix.maps.OficinaClusterItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

public class ToxoMarkerManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener
{
	public ClusterManager<OficinaClusterItem> manager;

	public GoogleMap mMap;

	public ToxoMapFragment padre;

	public boolean mostrandoRuta = false;

	public  ToxoMarkerManager(ToxoMapFragment padre,GoogleMap pMap, ClusterManager pManager)
	{
		super();
		
		this.padre = padre;

		this.mMap = pMap;

		this.manager = pManager;

		// This replaces any camera listener set earlier on the map.
		pMap.setOnCameraChangeListener(this);
	}

	public void addItem(OficinaClusterItem item)
	{
		this.manager.addItem(item);
	}

	public boolean isMostrandoRuta()
	{
		return mostrandoRuta;
	}

	@Override
	public void onCameraChange(CameraPosition position)
	{

			LatLngBounds latLng = this.mMap.getProjection().getVisibleRegion().latLngBounds;

			if (!isMostrandoRuta())
			{
				// Primer nivel de detalle
				this.manager.clearItems();

				// Gestor clusters
				for (OficinaClusterItem off : this.padre.getListaCentros())
				{
					// Centers outside the visible bounds are left out, so only on-screen items are
					// clustered.
					if (latLng.contains(off.getPosition()))
						this.manager.addItem(off);
				}
			}


			// The new camera position is passed to the cluster manager before cluster() so that
			// reclustering uses it.
			this.manager.onCameraChange(position);
			this.manager.cluster();


	}

	public void removeItems()
	{
		this.manager.clearItems();
	}

	public void setMostrandoRuta(boolean pMostrandoRuta)
	{
		this.mostrandoRuta = pMostrandoRuta;
	}

}
