// Stand-in for the navigation SDK's future-traffic notice on a route: the toast text, the tag's
// value and where on the map the tag stands.
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

public class FutureTrafficDescriptor {
    public String toastInfo;
    public LatLng tagPosition;
    public String tagValue;

    @Override
    public String toString() {
        return "FutureTrafficDescriptor{toastInfo=" + toastInfo + ", tagPosition=" + tagPosition
                + ", tagValue=" + tagValue + "}";
    }
}
