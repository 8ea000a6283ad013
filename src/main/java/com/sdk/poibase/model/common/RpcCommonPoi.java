package com.sdk.poibase.model.common;

import java.io.Serializable;

/** A common address (home, company): a labelled POI; type 3 home, 4 company. */
public class RpcCommonPoi implements Serializable {
    public String name;
    public String displayName;
    public String address;
    public String addressDetail;
    public double latitude;
    public double longitude;
    public int cityId;
    public String cityName;
    public String poi_id;
    public int countryID;
    public String countryCode;
    public String searchId;
    public String srcTag;
    public int type;
}
