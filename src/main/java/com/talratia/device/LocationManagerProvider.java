package com.talratia.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The location back end on the platform's LocationManager, used when Play services are not
 * there: the newest last known fix of its providers. It needs no connection.
 */
public final class LocationManagerProvider implements LocationProvider {
    private final LocationManager manager;

    public LocationManagerProvider(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public Location getLocation(int timeoutMs) throws InterruptedException {
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException e) {
                // no location permission
            }
        }
        return best;
    }

    @Override
    public boolean connect() {
        return manager != null;
    }

    @Override
    public boolean disconnect() {
        return true;
    }
}
