/*
 * Handles clicks on a map POI marker. The base handler reacts first, then the work is posted to
 * the UI thread. There the clicked POI becomes the current selection, the move is logged and the
 * map is centered on the POI's coordinates. The stored map model supplies the map to center, and
 * the report config is only kept.
 */
package poimarker;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.util.UiThreadHandler;
import com.sdk.poibase.model.RpcPoi;

import app.poimap.MapCameraHelper;
import mapmodel.MapModel;
import markerclick.BaseMarkerHandler;
import markerdata.MarkerClickInfo;
import poisession.PoiSession;
import app.poi.TrackLogger;

public class PoiMarker extends BaseMarkerHandler
{
    public MapModel mapModel;
    public MarkerConfig reportConfig;

    public PoiMarker(MapModel mapModel, HpCommonPoiMarker poiMarker,
            MarkerConfig reportConfig)
    {
        super(mapModel, poiMarker);
        this.mapModel = mapModel;
        this.reportConfig = reportConfig;
    }


    public static void dispatchClick(PoiMarker poiMarker, MarkerClickInfo item)
    {
        poiMarker.handleClick(item);
    }

    @Override
    public void onMarkerClick(final MarkerClickInfo item)
    {
        // The base handling runs at once; selection and the camera move follow later, when the
        // posted runnable runs on the UI thread.
        super.onMarkerClick(item);
        UiThreadHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                dispatchClick(PoiMarker.this, item);
            }
        });
    }

    public final void handleClick(final MarkerClickInfo item)
    {
        // Needs the item's POI and its base_info to be present. This one latitude/longitude pair
        // is used both as the selection point and as the new map center.
        LatLng automaticPlacePoint = new LatLng(item.getPoi().base_info.lat
                , item.getPoi().base_info.lng);
        // The selection is tagged with the current session id and the source strings "click_poi"
        // and "frontend".
        PoiSelectionManager
                .getInstance().selectPoi(item.getPoi(), true,
                        automaticPlacePoint,
                        PoiSession.getInstance().getSessionId(), "click_poi",
                        "frontend");
        final RpcPoi stPoint =item.getPoi();
        // The null branch only changes the logged text to "no_start"; the POI was already read
        // above.
        TrackLogger.info("SearchRDMarkClickListener",
                "rdmarkeronclick click_rec move to %s",
                (stPoint == null ? "no_start" : stPoint.toString()));
        MapCameraHelper.setMapCenter(mapModel.getMap(), automaticPlacePoint, true);
    }
}
