/*
 * Mutable holder for camera settings; every field starts at zero.
 */
package navigation;

public class NavigationCameraConfig {

    public int index;
    public int level;
    public int distance;
    public double speed;
    public int segment;
    public int weight;
    public float zoom;
}
