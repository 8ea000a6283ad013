/*
 * Static helpers that recentre a map camera on a coordinate, either jumping or animating, with or
 * without a zoom level, plus a delayed hook that tells a POI card when the camera has settled on
 * its POI. Each move method returns silently on a null map or coordinate and stops any running
 * animation first, so an older animation still in flight cannot override the new target. Before an
 * animated move, the current target is read only so the log shows where the camera started.
 */
package app.poimap;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.util.UiThreadHandler;

import logging.TagLoggers;
import maplog.MapLogger;
import mr.PoiCard;

public class MapCameraHelper {
    public static final String TAG = "MapCameraHelper";

    public static void setMapCenter(Map map, LatLng latLng, boolean isAnimateCamera) {
        if (latLng == null || map == null) {
            return;
        }

        map.stopAnimation();
        if (!isAnimateCamera) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        } else {
            LatLng target = map.getCameraPosition().target;
            // Animated moves use a fixed duration of 100 and no completion callback.
            map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);

            MapLogger.log(TAG, "map center before moveCamera--target：" + target + "--- latLng：" + latLng);
        }
    }

    public static void moveMapCenter(Map map, LatLng latLng) {
        // Convenience form that always animates and keeps the current zoom.
        moveMapCenter(map, latLng, true, false);
    }

    public static void showMarkerWhenCentered(final Map map, final HpCommonPoiMarker marker, final PoiCard card, long delay){
        // The whole check runs on the UI thread after the delay; if the marker is null, nothing
        // happens.
        UiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (marker != null) {
                    marker.startAnimation(new CommonPoiSelectMarkerView.OnAnimationFinishListener() {
                        @Override
                        public void onFinish() {
                            // The card, its POI and base_info must still be non-null when the
                            // marker animation ends, or this line throws.
                            LatLng cardLatLng = new LatLng(card.getPoi().base_info.lat, card.getPoi().base_info.lng);
                            LatLng sycLatLng = map.getCameraPosition().target;
                            // The card is told it is centred only if the camera target is within
                            // about 1e-5 degrees of the POI on both axes and the card is still
                            // active. A camera moved away during the delay therefore suppresses
                            // the call.
                            if (sycLatLng != null
                                    && GeoUtils.isNearlySameLatLng(cardLatLng, sycLatLng)
                                    && card.isActive()) {
                                card.onMapCentered();
                            }
                        }
                    });
                }
            }
        }, delay);
    }

    public static void setMapCenterZoom(Map map, LatLng latLng, boolean isAnimateCamera, float level) {
        if (latLng == null || map == null) {
            return;
        }

        map.stopAnimation();
        if (!isAnimateCamera) {
            // A level of zero or below means no level was given: a jump then uses zoom 18, while
            // the animated branch uses 15.
            if (level > 0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, level));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
            }
        } else {
            LatLng target = map.getCameraPosition().target;
            if (level > 0) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, level), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f), 100, null);
            }

            MapLogger.log(TAG, "map center before moveCamera--target：" + target + "--- latLng：" + latLng);
        }
    }

    public static void moveMapCenter(Map map, LatLng latLng, boolean isAnimateCamera, boolean isPoiCamera) {
        if (latLng == null || map == null) {
            return;
        }

        map.stopAnimation();
        if (!isAnimateCamera) {
            // isPoiCamera forces zoom 18; otherwise the current zoom is kept.
            if (isPoiCamera) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        } else {
            TagLoggers.getLogger(TAG).info("animateCamera " + latLng);
            LatLng target = map.getCameraPosition().target;
            TagLoggers.getLogger(TAG).info("map center before moveCamera:" + target);

            if (isPoiCamera) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            }

            // animateCamera can return before the animation ends, so this "after" target may still
            // be the starting or an intermediate position.
            target = map.getCameraPosition().target;
            TagLoggers.getLogger(TAG).info("map center after moveCamera:" + target);
        }
    }
}
