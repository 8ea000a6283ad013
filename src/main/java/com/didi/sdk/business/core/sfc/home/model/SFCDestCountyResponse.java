package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Answer of the destination-county request: the counties that carpool orders of an area go to. */
public class SFCDestCountyResponse extends BaseNetResponse {

    public Data data;

    public static class Data {
        public List<County> county;
    }

    public static class County {
        @SerializedName("county_id")
        public String countyId;
        public String name;
    }
}
