// Stand-in for the common map SDK's map: no renderer; it keeps its camera as the calls set it.
// An animated move ends at once (nothing draws the frames between) and then tells its callback.
package com.didi.common.map;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;

public class Map {
    private CameraPosition cameraPosition = new CameraPosition(null, 0);

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target,
                update.zoom != null ? update.zoom : cameraPosition.zoom);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Animated moves end at once, so none is ever running to stop. */
    public void stopAnimation() {
    }

    public interface CancelableCallback {
        void onFinish();
    }

    public interface InfoWindowAdapter {
        enum Position {
        }
    }

    public interface OnMarkerDragListener {
    }

    public interface OnMarkerClickListener {
    }

    public interface OnMarkerEventListener {
    }

    public interface OnInfoWindowListener {
    }
}
