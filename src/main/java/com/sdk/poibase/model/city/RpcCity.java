package com.sdk.poibase.model.city;

import java.io.Serializable;

/** A city the POI pages offer. */
public class RpcCity implements Serializable {
    public int cityId;
    public String name;
}
