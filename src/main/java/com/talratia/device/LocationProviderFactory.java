package com.talratia.device;

import android.content.Context;

import com.talratia.taz.strings.ObfStrings;

public final class LocationProviderFactory {

    /**
     * Creates a concrete location provider implementation.
     */
    public static LocationProvider create(Context context) {
        // Never returns null: any failure on the reflective path falls back to
        // LocationManagerProvider.
        LocationProvider locationProvider = null;
        boolean isGooglePlayAvailable = false;
        try {
            Object result = Class.forName(ObfStrings.class_gl_play_service_utils.get())
                    .getMethod(ObfStrings.method_isgoogleplay_available.get(), Context.class)
                    .invoke(null, context);
            // Only 0 counts as available. Any other code, or a non-Integer result, leaves this
            // false.
            isGooglePlayAvailable = ((Integer) result == 0);
        } catch (Exception ex) {
            Logger.logInfo(ex.toString());
        }

        if (isGooglePlayAvailable) {
            try {
                locationProvider = new PlayServicesLocationProvider(context);
                Logger.logInfo(ObfStrings.using_googleplay_srv.get());
            } catch (Exception ex) {
                Logger.logInfo(ex.toString());
            }
        }

        if (locationProvider == null) {
            Logger.logInfo(ObfStrings.using_location_manager.get());
            locationProvider = new LocationManagerProvider(context);
        }

        return locationProvider;
    }
}
