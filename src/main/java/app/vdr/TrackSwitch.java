package app.vdr;

import com.didichuxing.apollo.sdk.Apollo;

/** Whether the VDR module's tracking events are sent (a feature toggle). */
public class TrackSwitch {

    public static final String TOGGLE_VDR_TRACK = "vdr_track_switch";

    public static boolean isTrackEnabled() {
        return Apollo.getToggle(TOGGLE_VDR_TRACK).allow();
    }
}
