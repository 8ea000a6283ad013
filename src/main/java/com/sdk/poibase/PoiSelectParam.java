package com.sdk.poibase;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.poi.UserInfoProvider;

/**
 * What the POI-select page is opened with: who asks (caller, product, user), which address
 * (1 start, 2 end), the current position and points, the page's display flags and its cities
 * (of type C; T is the caller's own extra).
 */
public class PoiSelectParam<T, C> implements Serializable {
    public transient UserInfoProvider getUserInfoCallback;
    public transient Object managerCallback;
    public int addressType;
    public String searchHint;
    public String query;
    public String phoneNum;
    public String departure_time;
    public String order_type;
    public String mapType;
    public String coordinateType;
    public String callerId;
    public String accessKeyId;
    public String entrancePageId;
    public String accKey;
    public String requesterType;
    public int productid;
    public int city_id;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo searchTargetAddress;
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    public boolean showSelectCity;
    public boolean showAllCity;
    public boolean isDisplayTrafficReport;
    public boolean isShowWayPointNewGuidebubble;
    public boolean isDispalyDestinationMapEntranceV6;
    public CommonAddressControlType commonAddressControlType;
    public T extra;
    public ArrayList<C> cities;

    public void updateCities(List<C> cities) {
        this.cities = cities == null ? null : new ArrayList<>(cities);
    }

    public PoiFetchOption getFetchOption() {
        return new PoiFetchOption();
    }
}
