/*
 * A NavElement with a map position, a rank defaulting to -1 and a weight; the copy constructor
 * copies NavElement state through super, plus weight and rank.
 */
package app.navigation;

import com.didi.map.outer.model.LatLng;

public class RouteMarker extends NavElement {
    public LatLng position;
    public int rank = -1;
    public int weight;

    public RouteMarker() {
    }

    public RouteMarker(RouteMarker other) {
        super(other);
        this.weight = other.weight;
        this.rank = other.rank;
    }
}
