package com.pelsanix.maps;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.pelsanix.maps.rutas.MapRouteResult;
import com.pelsanix.vo.CentroSQLVO;

/**
 * An office on the map: the office, the user's position it is measured from and the routes to it
 * found so far (kept only in memory).
 */
public class OficinaClusterItem implements ClusterItem, Parcelable {

    public CentroSQLVO centro;
    public Location myLocation;
    public MapRouteResult rutaCoche, rutaAPie;

    public OficinaClusterItem(CentroSQLVO centro, Location myLocation) {
        this.centro = centro;
        this.myLocation = myLocation;
    }

    public CentroSQLVO getCentro() { return centro; }

    public String getName() { return centro.getName(); }

    /** The text shown and searched in the office finder. */
    public String getViewableName() {
        return centro.getAddress() == null ? centro.getName() : centro.getName() + " - " + centro.getAddress();
    }

    @Override
    public LatLng getPosition() { return centro.getPosition(); }

    public String getTitle() { return centro.getName(); }

    public String getSnippet() { return centro.getAddress(); }

    public Location getMyLocation() { return myLocation; }

    public void setMyLocation(Location myLocation) { this.myLocation = myLocation; }

    /** Straight-line distance from the user's position, in km (0 without a position). */
    public double getDistanceToMyPositionKM() {
        if (myLocation == null) return 0;
        float[] result = new float[1];
        Location.distanceBetween(myLocation.getLatitude(), myLocation.getLongitude(),
                centro.getLatitud(), centro.getLongitud(), result);
        return result[0] / 1000.0;
    }

    public MapRouteResult getRutaCoche() { return rutaCoche; }
    public void setRutaCoche(MapRouteResult rutaCoche) { this.rutaCoche = rutaCoche; }
    public MapRouteResult getRutaAPie() { return rutaAPie; }
    public void setRutaAPie(MapRouteResult rutaAPie) { this.rutaAPie = rutaAPie; }

    @Override
    public String toString() { return getViewableName(); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(centro);
        dest.writeParcelable(myLocation, flags);
    }

    public static final Creator<OficinaClusterItem> CREATOR = new Creator<OficinaClusterItem>() {
        @Override
        public OficinaClusterItem createFromParcel(Parcel in) {
            CentroSQLVO centro = (CentroSQLVO) in.readSerializable();
            return new OficinaClusterItem(centro, in.readParcelable(Location.class.getClassLoader()));
        }

        @Override
        public OficinaClusterItem[] newArray(int size) { return new OficinaClusterItem[size]; }
    };
}
