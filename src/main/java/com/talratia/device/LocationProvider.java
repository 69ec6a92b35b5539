package com.talratia.device;

import android.location.Location;

/**
 * Common interface over the location back ends. LocationProviderFactory chooses which one is used.
 */
public interface LocationProvider {

    /**
     * Returns the location if known, and block for up to timeout milliseconds if unknown.
     * Returns null if location is unknown and timeout expires
     */
    public Location getLocation(int timeoutMs) throws InterruptedException;

    /**
     * Attempts to connect to the location providers services. Returns true if succesful.
     */
    public boolean connect();

    /**
     * Disconnects from the location providers.
     */
    public boolean disconnect();
}
