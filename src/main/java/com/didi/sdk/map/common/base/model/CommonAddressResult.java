package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/** The address under the map's pin: the address itself and the POIs recommended around it. */
public class CommonAddressResult {
    public RpcPoi address;
    public ArrayList<RpcPoi> recommendPois;

    public CommonAddressResult(RpcPoi address, ArrayList<RpcPoi> recommendPois) {
        this.address = address;
        this.recommendPois = recommendPois;
    }
}
