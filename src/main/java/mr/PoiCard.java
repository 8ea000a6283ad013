package mr;

import com.sdk.poibase.model.RpcPoi;

/**
 * A card showing a POI over the map; told when the map has centred on its POI.
 */
public interface PoiCard {
    RpcPoi getPoi();

    boolean isActive();

    void onMapCentered();
}
