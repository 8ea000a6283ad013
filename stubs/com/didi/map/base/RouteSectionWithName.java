// Stand-in for the map engine's named route section (the map and navigation engine is not on this
// machine); the app's code here only names the type.
package com.didi.map.base;

public class RouteSectionWithName {
}
