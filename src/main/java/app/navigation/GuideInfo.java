/*
 * Plain public-field holder for one guidance step: a timestamp, distances, level, road class, exit
 * index, road name and two map points, with int codes for kind and mode declared as constants. It
 * has no behaviour, so callers read and write the fields directly.
 */
package app.navigation;

import com.didi.map.core.point.GeoPoint;

public class GuideInfo {
    public static final int KIND_NONE = 0;
    public static final int KIND_ENTER = 1;
    public static final int KIND_LEAVE = 2;
    public static final int KIND_EXIT = 3;
    public static final int KIND_ROUNDABOUT = 4;
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public long timestamp;
    public int direction;
    public int distance;
    public int level;
    public int roadClass;
    public int remainingDistance;
    public int exitIndex;
    public int kind;
    public int action;
    public String roadName;
    public GeoPoint target;
    public GeoPoint location;
}
