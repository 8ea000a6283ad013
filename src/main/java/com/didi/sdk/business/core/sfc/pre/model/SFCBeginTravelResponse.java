package com.didi.sdk.business.core.sfc.pre.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** Answer of dBeginTravel: the travel's status and the driver's distance from its start. */
public class SFCBeginTravelResponse extends BaseNetResponse {

    public Data data;

    public static class Data {
        @SerializedName("travel_id")
        public String travelId;
        public String status;
        @SerializedName("distance_to_start")
        public int distanceToStart;
    }
}
