// Stand-in for the navigation SDK's passenger route request (the map and navigation engine is not on this
// machine); the app's code here only names the type.
package com.didi.navi.outer.json;

public class PassengerRouteParam {
}
