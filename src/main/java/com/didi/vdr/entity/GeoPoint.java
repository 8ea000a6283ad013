package com.didi.vdr.entity;

/** A point of a road: longitude and latitude in degrees. */
public class GeoPoint {
    public double longitude;
    public double latitude;

    public GeoPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
