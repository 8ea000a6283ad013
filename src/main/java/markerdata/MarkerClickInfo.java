package markerdata;

import com.sdk.poibase.model.RpcPoi;

/** A click on a POI marker: the POI it shows. */
public class MarkerClickInfo {
    private final RpcPoi poi;

    public MarkerClickInfo(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }
}
