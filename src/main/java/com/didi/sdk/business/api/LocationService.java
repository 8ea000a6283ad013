package com.didi.sdk.business.api;

import android.location.Location;

/**
 * The driver's current position for the business modules: the device's newest fix (see
 * {@link LocationProvider}); coordinates are 0 and the city null while there is none.
 */
public final class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    /** The city of the last fix, or null when none is known. */
    public String getCityId() {
        int cityId = LocationProvider.getInstance().getCityId();
        return cityId == 0 ? null : String.valueOf(cityId);
    }

    public Location getLastLocation() {
        return LocationProvider.getInstance().lastLocation();
    }

    public double getLat() {
        return LocationProvider.getInstance().getLatitude();
    }

    public double getLng() {
        return LocationProvider.getInstance().getLongitude();
    }
}
