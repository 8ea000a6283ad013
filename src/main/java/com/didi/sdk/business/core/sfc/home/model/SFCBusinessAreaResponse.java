package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** Answer of the carpool business-area request: the area the driver is in. */
public class SFCBusinessAreaResponse extends BaseNetResponse {

    public Data data;

    public static class Data {
        public Area area;
    }

    public static class Area {
        @SerializedName("area_id")
        public String areaId;
        public String name;
    }
}
