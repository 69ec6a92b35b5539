package com.pelsanix.maps;

import android.location.Location;

import java.util.Comparator;

/** Orders offices by distance from a position, nearest first. */
public class OficinaComparator implements Comparator<OficinaClusterItem> {

    public Location myPosition;

    public OficinaComparator(Location myPosition) {
        this.myPosition = myPosition;
    }

    @Override
    public int compare(OficinaClusterItem o1, OficinaClusterItem o2) {
        return Float.compare(distance(o1), distance(o2));
    }

    private float distance(OficinaClusterItem item) {
        float[] result = new float[1];
        Location.distanceBetween(myPosition.getLatitude(), myPosition.getLongitude(),
                item.getPosition().latitude, item.getPosition().longitude, result);
        return result[0];
    }
}
