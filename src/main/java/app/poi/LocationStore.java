/*
 * Static volatile fields hold the country and POIs of the last recommend answer, replaced together
 * by saveRecommend.
 */
package app.poi;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/** The country and POIs of the last recommend answer. */
public class LocationStore {

    public static volatile int countryId;
    public static volatile String countryCode;
    public static volatile ArrayList<RpcPoi> recommendPois = new ArrayList<>();
    public static volatile String result;

    public static void saveRecommend(int countryId, String countryCode, ArrayList<RpcPoi> pois, String result) {
        LocationStore.countryId = countryId;
        LocationStore.countryCode = countryCode;
        // The list is copied, so later changes to the caller's list do not reach the stored one;
        // null becomes an empty list.
        LocationStore.recommendPois = pois == null ? new ArrayList<>() : new ArrayList<>(pois);
        LocationStore.result = result;
    }
}
