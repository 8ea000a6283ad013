// Stand-in for the navigation map SDK's map (no renderer here).
package com.didi.map.outer.map;

public class DidiMap {

    /** An info window shown over the car marker. */
    public interface InfoWindow {
    }
}
