package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;

/** A waypoint of the route with its POI. */
public class WayPointDataPair implements Serializable {
    public RpcPoi rpcPoi;

    public WayPointDataPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }
}
