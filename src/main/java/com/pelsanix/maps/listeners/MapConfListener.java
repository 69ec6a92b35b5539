package com.pelsanix.maps.listeners;

/** The map settings (map type and zoom) as the settings dialog changes them. */
public interface MapConfListener {
    int getModoMapaActual();

    void cambiarModoMapa(int id);

    float getZoomActual();

    void cambiarZoom(int nivelZoom);
}
