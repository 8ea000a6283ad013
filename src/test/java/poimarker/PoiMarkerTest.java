/*
 * Covers POI selection and camera moves on a map. A marker click selects its POI through the
 * selection manager, but only once the main looper runs. The camera helpers move the map by fixed
 * zoom rules, and a POI card hears of centring only when the map centre matches its POI after a
 * delay. Two POIs count as the same only when both are valid and at the same place. The tests step
 * the main looper by hand, so posted work runs only on idle or idleFor.
 */
package poimarker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.poimap.GeoUtils;
import app.poimap.MapCameraHelper;
import map.poi.PoiListener;
import mapmodel.MapModel;
import markerdata.MarkerClickInfo;
import mr.PoiCard;
import poisession.PoiSession;

@RunWith(RobolectricTestRunner.class)
public class PoiMarkerTest {

    /**
     * Builds a POI whose base info holds just an id and coordinates.
     */
    private static RpcPoi poi(String id, double lat, double lng) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.poi_id = id;
        info.lat = lat;
        info.lng = lng;
        return new RpcPoi(info);
    }

    @Test
    public void aMarkerClickSelectsThePoiOnTheUiThreadAndCentresTheMapOnIt() {
        Map map = new Map();
        final List<RpcPoi> told = new ArrayList<>();
        // Collects each POI the selection manager announces to its listeners.
        PoiSelectionManager.getInstance().addListener(new PoiListener() {
            @Override
            public void onPoiSelected(RpcPoi address) {
                told.add(address);
            }

            @Override
            public void onDismiss() {
            }
        });
        RpcPoi poi = poi("p1", 39.9, 116.3);
        // The click only posts work to the main looper, so right after it nothing is selected and
        // the camera has no target.
        new PoiMarker(new MapModel(map), new HpCommonPoiMarker(), new MarkerConfig())
                .onMarkerClick(new MarkerClickInfo(poi));
        assertNull(map.getCameraPosition().target);

        // Running the posted work records the selection with source click_poi and the current
        // session id. It also centres the camera on the POI and tells the listener once.
        shadowOf(Looper.getMainLooper()).idle();
        PoiSelectionManager.Selection selection = PoiSelectionManager.getInstance().getSelection();
        assertSame(poi, selection.poi);
        assertEquals("click_poi", selection.source);
        assertEquals(PoiSession.getInstance().getSessionId(), selection.sessionId);
        assertEquals(new LatLng(39.9, 116.3), map.getCameraPosition().target);
        assertEquals(1, told.size());
    }

    @Test
    public void cameraMovesKeepOrSetTheZoomByTheirRules() {
        Map map = new Map();
        LatLng point = new LatLng(1, 2);
        // Passing zoom 0 here leaves the camera at zoom 15.
        MapCameraHelper.setMapCenterZoom(map, point, true, 0);
        assertEquals(15, map.getCameraPosition().zoom, 0);
        // The two-argument move changes the target and keeps zoom 15.
        MapCameraHelper.moveMapCenter(map, new LatLng(3, 4));
        assertEquals(15, map.getCameraPosition().zoom, 0);
        assertEquals(new LatLng(3, 4), map.getCameraPosition().target);
        // With flags false and true, the move sets zoom 18.
        MapCameraHelper.moveMapCenter(map, point, false, true);
        assertEquals(18, map.getCameraPosition().zoom, 0);
        // A null centre is ignored, so the target stays at point.
        MapCameraHelper.setMapCenter(map, null, false);
        assertEquals(point, map.getCameraPosition().target);
    }

    @Test
    public void theCardIsToldOnlyWhenTheMapIsCentredOnItsPoi() {
        Map map = new Map();
        // The centre is 0.000001 degrees of longitude off the POI and still counts as centred.
        MapCameraHelper.setMapCenter(map, new LatLng(39.9, 116.300001), false);
        final int[] centred = {0};
        final RpcPoi poi = poi("p1", 39.9, 116.3);
        PoiCard card = new PoiCard() {
            @Override
            public RpcPoi getPoi() {
                return poi;
            }

            @Override
            public boolean isActive() {
                return true;
            }

            @Override
            public void onMapCentered() {
                centred[0]++;
            }
        };
        // Nothing reaches the card on a plain idle; once 100 ms pass on the main looper, the card
        // is told once.
        MapCameraHelper.showMarkerWhenCentered(map, new HpCommonPoiMarker(), card, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, centred[0]);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(1, centred[0]);

        // About 0.01 degrees north of the POI the map no longer counts as centred, so even with no
        // delay the count stays at 1.
        MapCameraHelper.setMapCenter(map, new LatLng(39.91, 116.3), false);
        MapCameraHelper.showMarkerWhenCentered(map, new HpCommonPoiMarker(), card, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, centred[0]);
    }

    @Test
    public void samePoiNeedsBothPoisValidAtTheSamePlace() {
        // Ids don't matter, so equal coordinates make the same POI. An empty POI never matches,
        // and a 0.00001 degree gap in longitude is enough to differ.
        assertTrue(GeoUtils.isSamePoi(poi("a", 1, 2), poi("b", 1, 2)));
        assertFalse(GeoUtils.isSamePoi(poi("a", 1, 2), new RpcPoi()));
        assertFalse(GeoUtils.isSamePoi(poi("a", 1, 2), poi("a", 1, 2.00001)));
        // The Google vendor maps to wgs84, and a null vendor falls back to gcj02.
        assertEquals("wgs84", GeoUtils.getCoordSystem(com.didi.common.map.MapVendor.GOOGLE));
        assertEquals("gcj02", GeoUtils.getCoordSystem(null));
    }
}
