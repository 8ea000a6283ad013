// Stand-in for the navigation SDK's way point on a route. Its fields keep the SDK's short names:
// a position, b index of the route point, c index of the way point, d passed, e node type,
// f address, g name, h extra.
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

public class NavigationNodeDescriptor {
    public LatLng a;
    public int b;
    public int c;
    public boolean d;
    public int e;
    public String f;
    public String g;
    public String h;
}
