package poimarker;

import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import map.poi.PoiListener;

/**
 * The POI the user has selected on the map, with where, in which session and how it was
 * selected; the registered listeners are told of each selection.
 */
public class PoiSelectionManager {
    private static final PoiSelectionManager INSTANCE = new PoiSelectionManager();

    private final List<PoiListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Selection selection;

    public static PoiSelectionManager getInstance() {
        return INSTANCE;
    }

    public void addListener(PoiListener listener) {
        listeners.add(listener);
    }

    public Selection getSelection() {
        return selection;
    }

    /** byUser: the user picked it (not the app); source and from say where and by which side. */
    public void selectPoi(RpcPoi poi, boolean byUser, LatLng point, String sessionId, String source, String from) {
        selection = new Selection(poi, byUser, point, sessionId, source, from);
        for (PoiListener listener : listeners) {
            listener.onPoiSelected(poi);
        }
    }

    public static class Selection {
        public final RpcPoi poi;
        public final boolean byUser;
        public final LatLng point;
        public final String sessionId;
        public final String source;
        public final String from;

        Selection(RpcPoi poi, boolean byUser, LatLng point, String sessionId, String source, String from) {
            this.poi = poi;
            this.byUser = byUser;
            this.point = point;
            this.sessionId = sessionId;
            this.source = source;
            this.from = from;
        }
    }
}
