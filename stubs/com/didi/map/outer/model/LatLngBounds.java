// Stand-in for the navigation map SDK's bounds: the south-west and north-east corners of a set of points.
package com.didi.map.outer.model;

public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

}
