// Stand-in for the navigation SDK's route strategy (the map and navigation engine is not on this
// machine); the app's code here only names the type.
package com.didi.hawiinav.v2.request.params;

public class RouteStrategy {
}
