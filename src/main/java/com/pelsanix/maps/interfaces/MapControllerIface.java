package com.pelsanix.maps.interfaces;

import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.maps.rutas.MapRouteResult;

/** The map screen as its list and route search see it. */
public interface MapControllerIface {
    void mostrarLocalizacion(OficinaClusterItem item);

    void handleGetDirectionsResult(MapRouteResult route, OficinaClusterItem item);
}
