/*
 * Plain mutable record of route figures such as distance, time, counts, road name and flags; a new
 * instance holds zero, null and false until filled.
 */
package navigation;

public class RouteRecord {
    public int signalCount;
    public int waypointCount;
    public long distance;
    public long timestamp;
    public long eventTime;
    public int time;
    public String roadName;
    public int roadClass;
    public int flags;
    public int priority;
    public int trafficLevel;
    public String remark;
    public byte[] extendData;
    public boolean isFerry;
    public int laneCount;
    public String avoidEventId;
}
