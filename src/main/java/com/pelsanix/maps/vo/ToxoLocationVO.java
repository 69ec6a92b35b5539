package com.pelsanix.maps.vo;

import android.location.Location;

import java.io.Serializable;

/** A position handed to the map screen as an extra ("location"). */
public class ToxoLocationVO implements Serializable {

    public double latitude;
    public double longitude;

    public ToxoLocationVO(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
}
