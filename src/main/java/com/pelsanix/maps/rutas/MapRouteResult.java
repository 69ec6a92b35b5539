package com.pelsanix.maps.rutas;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/** A route to an office: its mode ("driving" or "walking"), its points and its duration in seconds. */
public class MapRouteResult {

    public String mode;
    public ArrayList<LatLng> directionPoints;
    public int durationValue;

    public MapRouteResult(String mode, ArrayList<LatLng> directionPoints, int durationValue) {
        this.mode = mode;
        this.directionPoints = directionPoints;
        this.durationValue = durationValue;
    }

    public String getMode() { return mode; }
    public ArrayList<LatLng> getDirectionPoints() { return directionPoints; }
    public int getDurationValue() { return durationValue; }
}
