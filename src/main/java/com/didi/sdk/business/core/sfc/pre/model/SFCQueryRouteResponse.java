package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** Answer of dQueryRoute: what is left of the route from the driver's position. */
public class SFCQueryRouteResponse extends BaseNetResponse {

    public Data data;
    /** The route dialog to show for the travel. */
    @SerializedName("dialog_model")
    public SFCRouteDialogModel dialogModel;

    public static class Data {
        @SerializedName("travel_id")
        public String travelId;
        @SerializedName("route_type")
        public String routeType;
        @SerializedName("distance_left")
        public int distanceLeft;
        @SerializedName("eta_minutes")
        public int etaMinutes;
    }
}
