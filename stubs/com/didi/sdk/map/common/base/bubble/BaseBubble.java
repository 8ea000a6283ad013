// Stand-in for the common map SDK's bubble base; the app's POI marker manager names the type only.
package com.didi.sdk.map.common.base.bubble;

public class BaseBubble {
}
