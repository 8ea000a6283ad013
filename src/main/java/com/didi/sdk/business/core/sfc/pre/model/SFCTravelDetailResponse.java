package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** Answer of dGetTravelDetail and dInviteDetail: the travel, its order and its two ends. */
public class SFCTravelDetailResponse extends BaseNetResponse {

    public Data data;

    public static class Data {
        @SerializedName("travel_id")
        public String travelId;
        public String oid;
        public String status;
        @SerializedName("route_type")
        public String routeType;
        @SerializedName("start_name")
        public String startName;
        @SerializedName("end_name")
        public String endName;
        /** Metres from the driver to the start; sent with the invite detail only. */
        @SerializedName("distance_to_start")
        public Integer distanceToStart;
    }
}
