package com.didi.sdk.business.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.util.AppContextHolder;

/**
 * The driver's current position for requests: the newest last-known fix of the device's
 * location providers (0 when there is none).
 */
public class LocationProvider {

    private static final LocationProvider INSTANCE = new LocationProvider();

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    public double getLatitude() {
        Location location = lastLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = lastLocation();
        return location == null ? 0 : location.getLongitude();
    }

    /** The city of the last fix when the location area has stamped one in its extras, else 0. */
    public int getCityId() {
        Location location = lastLocation();
        return location == null || location.getExtras() == null ? 0 : location.getExtras().getInt("city_id", 0);
    }

    @SuppressLint("MissingPermission")
    Location lastLocation() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException ignored) {
                // no permission for this provider
            }
        }
        return newest;
    }
}
