package com.pelsanix.maps.rutas;

import android.location.Location;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.maps.interfaces.MapControllerIface;

import java.util.ArrayList;
import java.util.Map;

/**
 * Finds the route from the user to an office for the mode asked ("driving" or "walking") and hands
 * it to the map. Road directions need Google's servers, which can't be had here: the route is the
 * straight line between both ends, its duration the distance at the mode's usual speed.
 */
public class GetDirectionsAsyncTask extends AsyncTask<Map<String, String>, Object, MapRouteResult> {

    public static final double WALKING_KMH = 5;
    public static final double DRIVING_KMH = 40;

    public MapControllerIface controller;
    public OficinaClusterItem item;

    public GetDirectionsAsyncTask(MapControllerIface controller, OficinaClusterItem item) {
        this.controller = controller;
        this.item = item;
    }

    @SafeVarargs
    @Override
    protected final MapRouteResult doInBackground(Map<String, String>... params) {
        Map<String, String> p = params[0];
        LatLng from = new LatLng(Double.parseDouble(p.get("user_current_lat")), Double.parseDouble(p.get("user_current_long")));
        LatLng to = new LatLng(Double.parseDouble(p.get("destination_lat")), Double.parseDouble(p.get("destination_long")));
        String mode = p.get("directions_mode");
        float[] meters = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, meters);
        double kmh = "walking".equalsIgnoreCase(mode) ? WALKING_KMH : DRIVING_KMH;
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        return new MapRouteResult(mode, points, (int) Math.round(meters[0] / 1000.0 / kmh * 3600));
    }

    @Override
    protected void onPostExecute(MapRouteResult result) {
        controller.handleGetDirectionsResult(result, item);
    }
}
