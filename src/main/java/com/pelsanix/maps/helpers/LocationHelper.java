/*
 * Tracks the device position through the fused location provider and relays each fix to registered
 * listeners. startLocation records the activity, builds the GoogleApiClient once and connects it.
 * The connection callback then either forwards the last known location or asks for a single
 * update. Both paths end in onLocationChanged, which stores the fix in currentLocation and calls
 * every non-null listener. stopLocation drops the activity and, when the client is connected,
 * removes updates and disconnects. getInstance hands out one lazily created shared instance,
 * though the public constructor still allows separate ones.
 */
package com.pelsanix.maps.helpers;

import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

public class LocationHelper implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener  {
    /**
     * Null until the first startLocation; after that the same client is reused across start and
     * stop cycles.
     */
    public GoogleApiClient mGoogleApiClient;
    public static String LOG_TAG = "LocationHelper";

    /**
     * Latest fix delivered through onLocationChanged; it stays null until one arrives, and
     * stopLocation does not clear it.
     */
    public Location currentLocation;
    /**
     * Needed only to launch a connection-failure resolution; it is cleared on suspension and on
     * stopLocation, so a failure after that gets no resolution.
     */
    public Activity currentActivity;



    public Location getCurrentLocation() {
        return currentLocation;
    }
    public ArrayList<LocationListener> listeners;
    public static LocationHelper instance;

    public static LocationHelper getInstance(){
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }
    public LocationHelper(){
        super();
        // Starts with an empty list so registerListener and onLocationChanged can use it without
        // null checks.
        setListeners(new ArrayList<LocationListener>());

    }

    @Override
    public void onConnected(Bundle connectionHint) {


        // A cached fix is forwarded at once; a null result means none is available yet, so one
        // fresh update is requested with this helper as the callback.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if(lastLocation != null){
            onLocationChanged(lastLocation);
        } else {
            // setNumUpdates(1) ends the request after the first delivered fix, so it does not keep
            // reporting.
            LocationRequest mLocationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setNumUpdates(1)
                    .setInterval(5000)
                    .setFastestInterval(1000);
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                    mLocationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        String message1 = "onConnectionSuspended( " + cause + " ) - Cleaning";
        currentActivity= null;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // This callback is important for handling errors that
        // may occur while attempting to connect with Google.
        String message1 = "onConnectionFailed() - location [ " + result.toString() + " ]";
        // Without a resolution, or without an activity to host it, the failure is left as is and
        // no retry is made.
        if (result.hasResolution()) {
            try {
                if (this.currentActivity != null) {
                    // 6 is the request code the activity receives back along with the resolution
                    // result.
                    result.startResolutionForResult(this.currentActivity, 6);
                }
            } catch (IntentSender.SendIntentException e) {
                // The resolution intent could not be sent; try connecting again.
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        String message1 = "onLocationChanged() - location [ " + location.getLatitude() +
                ", " + location.getLongitude() + " ]";
        // The fix is cached before listeners run, so a listener calling getCurrentLocation already
        // sees it.
        setCurrentLocation(location);
        for (LocationListener listener: getListeners()) {
            if (listener != null ) {
                listener.onLocationChanged(location);
            }
        }
    }

    public ArrayList<LocationListener> getListeners() {
        return listeners;
    }

    public void setListeners(ArrayList<LocationListener> listeners) {
        this.listeners = listeners;
    }

    public GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }

    public void setmGoogleApiClient(GoogleApiClient mGoogleApiClient) {
        this.mGoogleApiClient = mGoogleApiClient;
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void registerListener(LocationListener listener){
        // contains compares with equals, so registering the same listener twice leaves a single
        // entry and one callback per fix.
        if (! getListeners().contains(listener)) {
            getListeners().add(listener);
        }
    }
    public void unregisterListener(LocationListener listener){
        // Removing a listener that was never registered does nothing.
        getListeners().remove(listener);
    }
    public void startLocation(Activity context){
        this.currentActivity = context;
        // The client is built once, on the application context; later calls reuse it and
        // only call connect again.
        if (getmGoogleApiClient() == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(currentActivity.getApplicationContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        }
        mGoogleApiClient.connect();
    }
    public void stopLocation() {
        // Releases the activity; updates are removed and the client disconnected only when it is
        // connected. The client is kept for the next startLocation.
        currentActivity = null;
        if (getmGoogleApiClient() != null && getmGoogleApiClient().isConnected()) {
            // Removing updates before disconnecting cancels a single request from onConnected that
            // may still be pending.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient,this);
            getmGoogleApiClient().disconnect();
        }
    }

    /**
     * Adds no members; it lets a class declare itself as a listener type that registerListener
     * accepts.
     */
    public interface LocationHelperContext extends LocationListener {
    }

}
