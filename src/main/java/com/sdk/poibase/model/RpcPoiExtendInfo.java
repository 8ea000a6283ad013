package com.sdk.poibase.model;

import java.io.Serializable;

/** What the POI service adds to a POI beyond its base facts. */
public class RpcPoiExtendInfo implements Serializable {
    /** 1 when picking this POI opens the drop-off confirm page. */
    public int enableEnterConfirmDropOffPage;
}
