package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;

/** A point of the POI page (start, end) with its POI. */
public class PoiSelectPointPair implements Serializable {
    public RpcPoi rpcPoi;

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }
}
