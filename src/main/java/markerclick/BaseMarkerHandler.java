package markerclick;

import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;

import mapmodel.MapModel;
import markerdata.MarkerClickInfo;

/**
 * Handles the clicks on one POI marker of a map; subclasses act on them.
 */
public class BaseMarkerHandler {
    public final MapModel baseMapModel;
    public final HpCommonPoiMarker marker;

    public BaseMarkerHandler(MapModel mapModel, HpCommonPoiMarker marker) {
        this.baseMapModel = mapModel;
        this.marker = marker;
    }

    public void onMarkerClick(MarkerClickInfo info) {
    }
}
