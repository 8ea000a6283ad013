package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * A location of the location SDK built from a system fix: position, the fix's time and boot
 * time, and a confidence in 0..1 that falls with the accuracy radius
 * (1 at 0 m, 0 at 100 m and beyond).
 */
public class DIDILocation {

    public static final float CONFIDENCE_RADIUS_METERS = 100f;

    private double longitude;
    private double latitude;
    private long time;
    private long elapsedRealtime;
    private float confidence;

    public static DIDILocation fromSystemLocation(Location location, String provider, int coordinateType, long localTime) {
        DIDILocation loc = new DIDILocation();
        loc.longitude = location.getLongitude();
        loc.latitude = location.getLatitude();
        loc.time = location.getTime();
        loc.elapsedRealtime = location.getElapsedRealtimeNanos() / 1_000_000L;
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

    public long getTime() {
        return time;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public float getConfidence() {
        return confidence;
    }
}
