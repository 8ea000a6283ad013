/*
 * Declares what a map POI marker layer offers its callers. It covers managing bubbles tied to
 * markers and drawing markers together with cached history items. It also covers selecting and
 * updating the POI on display, plus start/stop, enable and state or bounds queries.
 */
package poimarker;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapMarker;
import com.didi.sdk.map.common.base.MapBubble;
import com.didi.sdk.map.common.base.bubble.BaseBubble;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import app.cache.item.CacheItem;

public interface PoiMarkerManager
{
    void showPoiBubble(LatLng latLng, String poiTitle, MapMarker marker, boolean flag,
            boolean isClickable, Float offsetY);
    void addBubble(MapBubble bubble);
    void clearMarkers();
    void removeBubble(MapBubble bubble);
    <T extends BaseBubble> T findBubble(Class<T> bubbleClass, String marker);
    void selectMarker(String marker);
    void updatePoi(RpcPoi rpcPoi, String poiTitle);
    void setEnabled(boolean enabled);
    boolean isReady();
    boolean isShowing();
    void start();
    void stop();
    void showMarkers(MapMarker marker, LatLng latLng,
            List<CacheItem> history);
    void showPoi(RpcPoi rpcPoi);
    boolean isInBounds(LatLng latLng);
}
