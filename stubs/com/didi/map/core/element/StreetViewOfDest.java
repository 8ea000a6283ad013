// Stand-in for the map engine's destination street view (the map and navigation engine is not on this
// machine); the app's code here only names the type.
package com.didi.map.core.element;

public class StreetViewOfDest {
}
