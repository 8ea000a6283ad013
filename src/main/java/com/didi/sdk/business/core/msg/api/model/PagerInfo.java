package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the message centre as the back end answers it: the page's messages and the tabs. */
public class PagerInfo extends BaseNetResponse {

    public Data data;

    public static class Data {
        @SerializedName("list")
        public List<HomeMsg> mList;

        @SerializedName("tabs")
        public List<TabData> mTabDatas;
    }

    /** A message-centre tab as the back end lists it. */
    public static class TabData {
        @SerializedName("tab_type")
        public int mTabType;

        @SerializedName("name")
        public String mTabName;

        @SerializedName("red_dot")
        public int mRedDotNumber;
    }

    /** A tab of the message box pager: its title, the tab id its page asks for, its red-dot count. */
    public static class TabInfo {
        public CharSequence mTabName;
        public int mTabRequestId;
        public int mRedDotNumber;
    }

    /** One item of a pager list (PagerContract). */
    public static class PagerItem {
    }
}
