package app.vdr;

/**
 * Whether the sensor module sends its tracking events (on unless switched off).
 */
public final class TrackSwitch {

    private static volatile boolean trackEnabled = true;

    private TrackSwitch() {
    }

    public static boolean isTrackEnabled() {
        return trackEnabled;
    }

    public static void setTrackEnabled(boolean enabled) {
        trackEnabled = enabled;
    }
}
