// Stand-in for the navigation map SDK's map view (the map and navigation engine is not on this
// machine); the app's code here only names the type.
package com.didi.map.outer.map;

public class MapView {
}
