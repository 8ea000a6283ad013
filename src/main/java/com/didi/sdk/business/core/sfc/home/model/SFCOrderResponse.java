/*
 * Gson model of one page of the carpool order list, mapped by field name or by SerializedName.
 * Data holds the page's orders and whether more follow. Each Order groups its card's texts, tags
 * and corner tag, and Detail carries the order id and addresses.
 */
package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.order_serving.serving.model.TagInfo;

import java.util.List;

/** One page of the carpool order list, with what each order card shows. */
public class SFCOrderResponse extends BaseNetResponse {

    public Data data;

    public static class Data {
        public List<Order> orders;
        /**
         * This is a primitive, so a missing has_more reads as false.
         */
        @SerializedName("has_more")
        public boolean hasMore;
    }

    public static class Order {
        public Detail detail;
        public Text title;
        public Text subtitle;
        public Text price;
        public Text badge;
        public List<TagInfo> tags;
        @SerializedName("top_right_tag")
        public TopRightTag topRightTag;
    }

    public static class Detail {
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("start_address")
        public String startAddress;
        @SerializedName("end_address")
        public String endAddress;
        @SerializedName("second_text")
        public String secondText;
        public String extra;
    }

    /**
     * One shape serves title, subtitle, price and badge; any of them is null when its key is
     * absent.
     */
    public static class Text {
        public String text;
    }

    public static class TopRightTag {
        @SerializedName("is_show")
        public boolean isShow;
        @SerializedName("start_color")
        public String startColor;
        @SerializedName("end_color")
        public String endColor;
        public String text;
        @SerializedName("text_color")
        public String textColor;
    }
}
