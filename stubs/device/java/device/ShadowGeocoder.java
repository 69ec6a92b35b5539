/*
 * Stands in for the device's geocoder, a service the maker's servers answer and that a device under Robolectric
 * lacks: a lookup by name answers the addresses the run gave it with {@link #setAddresses} (none by default), at once,
 * as the device's service answers with the places it finds.
 */
package device;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(Geocoder.class)
public class ShadowGeocoder {
    private static List<Address> addresses = new ArrayList<>();

    public static void setAddresses(List<Address> found) {
        addresses = new ArrayList<>(found);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults, double lowerLeftLatitude,
            double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude) {
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }
}
