// Stand-in for the map engine's integer geo point (the map and navigation engine is not on this
// machine); the app's code here only names the type.
package com.didi.map.core.point;

public class GeoPoint {
}
