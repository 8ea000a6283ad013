/*
 * A plain serializable holder of a POI's base facts; its toString prints only the id, the display
 * name and the position.
 */
package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.ArrayList;

/** The base facts of a POI as the POI service gives them. */
public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    /**
     * RpcPoi treats lat and lng both equal to 0 as having no position, and compares POIs by poi_id
     * together with these two.
     */
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public int countryId;
    public String countryCode;
    public String srctag;
    public String coordinate_type;
    /**
     * The address row shows only the first tag's name.
     */
    public ArrayList<PoiTag> poi_tag;

    public static class PoiTag implements Serializable {
        public String name;
    }

    @Override
    public String toString() {
        return "RpcPoiBaseInfo{poi_id=" + poi_id + ", displayname=" + displayname + ", lat=" + lat + ", lng=" + lng + "}";
    }
}
