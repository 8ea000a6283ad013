package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.Objects;

/** A POI: its base facts, extended facts and the search it came from. Equal by POI id and position. */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    /** A POI is valid when it has base facts with a position. */
    public boolean isValid() {
        return base_info != null && !(base_info.lat == 0 && base_info.lng == 0);
    }

    /** The base facts are valid: the same as isValid. */
    public boolean isBaseInfoValid() {
        return isValid();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RpcPoi)) {
            return false;
        }
        RpcPoiBaseInfo a = base_info;
        RpcPoiBaseInfo b = ((RpcPoi) o).base_info;
        if (a == null || b == null) {
            return a == b;
        }
        return Objects.equals(a.poi_id, b.poi_id) && a.lat == b.lat && a.lng == b.lng;
    }

    @Override
    public int hashCode() {
        return base_info == null ? 0 : Objects.hash(base_info.poi_id, base_info.lat, base_info.lng);
    }

    @Override
    public String toString() {
        return "RpcPoi{base_info=" + base_info + ", searchId=" + searchId + "}";
    }
}
