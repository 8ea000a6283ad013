package flp;

/** How the provider locates: the mode (one of the provider's modes) and the update interval. */
public class LocationModeSetting {
    public int mode;
    public long intervalMs;

    public LocationModeSetting(int mode, long intervalMs) {
        this.mode = mode;
        this.intervalMs = intervalMs;
    }
}
