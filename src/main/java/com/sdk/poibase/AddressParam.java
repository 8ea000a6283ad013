package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

import app.poi.UserInfoProvider;

/**
 * What the address pages (recommendations, home / company, commute) are opened with: which address
 * (1 start, 2 end, 3 home, 4 company), who asks and the current position; T is the caller's extra,
 * C its city type.
 */
public class AddressParam<T, C> implements Serializable {
    public transient UserInfoProvider getUserInfoCallback;
    public int addressType;
    public int productid;
    public String callerId;
    public String accKey;
    public RpcPoiBaseInfo currentAddress;
    public T extra;
    public C city;

    public PoiFetchOption getFetchOption() {
        return new PoiFetchOption();
    }
}
