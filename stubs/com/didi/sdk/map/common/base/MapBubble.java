// Stand-in for the common map SDK's map bubble; the app's POI marker manager names the type only.
package com.didi.sdk.map.common.base;

public class MapBubble {
}
