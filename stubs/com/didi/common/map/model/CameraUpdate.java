// Stand-in for the common map SDK's camera change: a new target and, when given, a new zoom.
package com.didi.common.map.model;

public class CameraUpdate {
    public final LatLng target;
    public final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
