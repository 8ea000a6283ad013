// Stand-in for the common map SDK's camera position: where the camera looks and its zoom.
package com.didi.common.map.model;

public class CameraPosition {
    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
