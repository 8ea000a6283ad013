// Stand-in for the common map SDK's marker item: a marker's options (position, tag, visibility)
// as a map cache holds them.
package com.didi.common.map.model;

public class MarkerItem {
    public LatLng position;
    public String tag;
    public boolean visible = true;
}
