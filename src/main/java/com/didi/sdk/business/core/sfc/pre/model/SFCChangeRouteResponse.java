package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** Answer of dChangeRoutePlanning: the route type now in force. */
public class SFCChangeRouteResponse extends BaseNetResponse {

    public Data data;

    public static class Data {
        @SerializedName("travel_id")
        public String travelId;
        @SerializedName("route_type")
        public String routeType;
    }
}
