package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * A location of the location SDK built from a system fix: position, accuracy, speed, bearing,
 * the fix's time and boot time, and a confidence in 0..1 that falls with the accuracy radius
 * (1 at 0 m, 0 at 100 m and beyond).
 */
public class DIDILocation {

    public static final float CONFIDENCE_RADIUS_METERS = 100f;

    private double longitude;
    private double latitude;
    private float accuracy;
    private float speed;
    private float bearing;
    private long time;
    private long elapsedRealtime;
    private long localTime;
    private String provider;
    private int coordinateType;
    private float confidence;

    public static DIDILocation fromSystemLocation(Location location, String provider, int coordinateType, long localTime) {
        DIDILocation loc = new DIDILocation();
        loc.longitude = location.getLongitude();
        loc.latitude = location.getLatitude();
        loc.accuracy = location.getAccuracy();
        loc.speed = location.getSpeed();
        loc.bearing = location.getBearing();
        loc.time = location.getTime();
        loc.elapsedRealtime = location.getElapsedRealtimeNanos() / 1_000_000L;
        loc.localTime = localTime;
        loc.provider = provider;
        loc.coordinateType = coordinateType;
        loc.confidence = location.hasAccuracy()
                ? Math.max(0f, 1f - location.getAccuracy() / CONFIDENCE_RADIUS_METERS) : 0f;
        return loc;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public long getTime() {
        return time;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public String getProvider() {
        return provider;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public float getConfidence() {
        return confidence;
    }
}
