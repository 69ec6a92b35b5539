/*
 * Reports whether the device can currently supply a location, which is true when either the GPS or
 * the network provider is enabled.
 */
package com.braroto.login.maps.utils;

import android.content.Context;
import android.location.LocationManager;

public abstract class MapsUtils {
    public static String LOG_TAG = "MapUtils";

    public static boolean locationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Each provider is queried in its own try, so a failure on one counts only that provider
        // as disabled. A null LocationManager makes both calls fail, and the result is then false.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            // provider not available: treated as disabled
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            // provider not available: treated as disabled
        }

        return gps_enabled || network_enabled;
    }
}
