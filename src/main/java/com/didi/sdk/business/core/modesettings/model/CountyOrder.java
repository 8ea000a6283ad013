package com.didi.sdk.business.core.modesettings.model;

import com.google.gson.annotations.SerializedName;

/**
 * County orders of the mode settings: a region whose county-order switch may be folded away,
 * with the entry's title and the page it opens.
 */
public class CountyOrder {

    public static class CountyRegion {
        @SerializedName("is_hidden")
        public boolean isHidden;
        @SerializedName("county_info")
        public CountyInfo countyInfo;
    }

    public static class CountyInfo {
        public String title;
        public String url;
    }
}
