package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/** The answer to a recommend request: the recommended POIs with home and company. */
public class RpcRecSug implements Serializable {
    public int errno;
    public String errmsg;
    public int countryId;
    public String countryCode;
    public int city_id;
    public String result;
    public int isSupportHistory;
    public String search_id;
    public RpcPoi home_poi;
    public RpcPoi company_poi;
    public ArrayList<RpcPoi> rec_poi_list;

    /** What the rows send with their tracking events. */
    public static class TrackParam implements Serializable {
        public String searchId;
        public String query;
    }
}
