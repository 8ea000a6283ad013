// Stand-in for the navigation engine's highway facility (the map and navigation engine is not on this
// machine); the app's code here only names the type.
package com.didi.navi.core.model;

public class NavHighwayFacility {
}
