// Stand-in for the common map SDK's marker overlay type: the app's own marker contract
// (app.cache.item.MapMarker) under the SDK's name.
package com.didi.common.map.model;

public interface MapMarker extends app.cache.item.MapMarker {
}
