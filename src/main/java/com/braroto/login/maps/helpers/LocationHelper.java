/*
 * Keeps one shared location source on the fused location API of Google Play services and passes
 * each fix on to registered listeners. startLocation stores the activity, builds the client once
 * and connects. onConnected then replays the last known fix or asks for one fresh update, with
 * this object as the listener. onLocationChanged caches the fix in currentLocation and forwards it
 * to every non-null listener in registration order. stopLocation drops the activity and, on a
 * connected client, removes updates and disconnects.
 */
package com.braroto.login.maps.helpers;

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
        LocationListener {

    /**
     * Adds nothing to LocationListener; it only gives listeners a named type.
     */
    public interface LocationHelperContext extends LocationListener {
    }

    public static String LOG_TAG = "LocationHelper";

    public Activity currentActivity;
    public GoogleApiClient mGoogleApiClient;
    public Location currentLocation;
    /**
     * Notification order follows registration order; registerListener keeps out duplicates and
     * dispatch skips null entries.
     */
    public ArrayList<LocationListener> listeners;

    // Singleton
    public static LocationHelper instance;

    public LocationHelper () {
        setListeners(new ArrayList<LocationListener>());
    }

    /**
     * The instance is created on the first call. The constructor stays public, so calling new
     * gives a separate helper that does not share this state.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }

        return instance;
    }

    //<editor-fold desc="Getters">
    public Location getCurrentLocation() {
        return currentLocation;
    }

    public ArrayList<LocationListener> getListeners() {
        return listeners;
    }

    public GoogleApiClient getmGoogleApiClient() {
        return mGoogleApiClient;
    }
    //</editor-fold>

    //<editor-fold desc="Setters">
    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setListeners(ArrayList<LocationListener> listeners) {
        this.listeners = listeners;
    }

    public void setmGoogleApiClient(GoogleApiClient mGoogleApiClient) {
        this.mGoogleApiClient = mGoogleApiClient;
    }
    //</editor-fold>

    //<editor-fold desc="GoogleApiClient.ConnectionCallbacks Methods">
    @Override
    public void onConnected(Bundle bundle) {
        /*
         * Try to get the latest getCurrentLocation
         */
        Location lastLoc =
                LocationServices.FusedLocationApi.getLastLocation(getmGoogleApiClient());
        // getLastLocation returns null when the provider holds no cached fix, so the else branch
        // asks for a fresh one.
        if (lastLoc != null) {
            /*
             * Use the latest getCurrentLocation until fresh data is available
             */
            onLocationChanged(lastLoc);
        } else {
            // setNumUpdates(1) ends the request after one delivery, which arrives through
            // onLocationChanged. The interval is 5000 ms, and updates may arrive as often as every
            // 1000 ms.
            LocationRequest locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setNumUpdates(1)
                    .setInterval(5000)
                    .setFastestInterval(1000);
            LocationServices.FusedLocationApi
                    .requestLocationUpdates(getmGoogleApiClient(), locationRequest, this);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        String message = "onConnectionFailed() - location [ " + connectionResult.toString() + " ]";
        // A failure is acted on only when it has a resolution and an activity is held. The result
        // goes to that activity's onActivityResult with request code 6.
        if (connectionResult.hasResolution()) {
            try {
                if (currentActivity != null) {
                    connectionResult.startResolutionForResult(currentActivity, 6);
                }
            } catch (IntentSender.SendIntentException e) {
                // The resolution intent could not be sent; try connecting again.
                getmGoogleApiClient().connect();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        String message = "onConnectionSuspended( " + i + " ) - Cleaning";
        // Until startLocation runs again, later resolvable connection failures are not resolved.
        currentActivity = null;
    }
    //</editor-fold>

    //<editor-fold desc="LocationListener Methods">
    @Override
    public void onLocationChanged(Location location) {
        String message = "onLocationChanged() - location [ " + location.getLatitude() + ", " + location.getLongitude() + " ]";

        setCurrentLocation(location);
        // Listeners must not register or unregister from inside this callback. The list is
        // iterated directly, so changing it during the loop throws
        // ConcurrentModificationException.
        for (LocationListener l : getListeners()) {
            if (l != null) {
                l.onLocationChanged(location);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Model">
    public void registerListener(LocationListener l) {
        // contains compares with equals, so a listener equal to one already in the list is not
        // added again.
        if (!getListeners().contains(l)) {
            getListeners().add(l);
        }
    }

    public void startLocation(Activity currentActivity) {
        this.currentActivity = currentActivity;
        // The client is built only once, on the application context; later calls reuse it and
        // only reconnect.
        if (getmGoogleApiClient() == null) {
            setmGoogleApiClient(new GoogleApiClient.Builder(this.currentActivity.getApplicationContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build());
        }
        getmGoogleApiClient().connect();
    }

    public void stopLocation() {
        // Releases the activity. Updates are removed only on a connected client; a client that is
        // missing or not connected is left as is.
        currentActivity = null;
        if(getmGoogleApiClient() != null && getmGoogleApiClient().isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            getmGoogleApiClient().disconnect();
        }
    }

    public void unregisterListener(LocationListener l) {
        getListeners().remove(l);
    }
    //</editor-fold>
}
