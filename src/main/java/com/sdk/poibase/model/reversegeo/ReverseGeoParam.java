/*
 * Plain mutable fields of a reverse-geocoding request: who asks, the map and language settings,
 * the current and target positions as POI base facts, and the user location's accuracy and
 * provider.
 */
package com.sdk.poibase.model.reversegeo;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import app.poi.UserInfoProvider;

/** A reverse-geocoding request. */
public class ReverseGeoParam {
    public int productid;
    public String accKey;
    public String callerId;
    public UserInfoProvider getUserInfoCallback;
    public String requester_type;
    public String mapType;
    public String lang;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public String userLocAccuracy;
    public String userLocProvider;
    public String coordinate_type;
}
