/*
 * Carries a resource name and version; the manager builds its cache key from resVersion alone.
 */
package app.trafficlight;

public class TrafficLightResValue {
    public String resName;
    public long resVersion;
    @Override
    public String toString() {
        return "TrafficLightResValue:" + resName + "," + resVersion;
    }
}
