package com.peltelin.driver.order_serving.serving.model;

import android.text.TextUtils;

import order.BaseOrderInfo;

/**
 * Order fields shared by the serving order models: product, travel (carpool trip) and serial order.
 */
public class CommonNOrderInfo extends BaseOrderInfo {

    public String baseProductId;
    public String travelId;
    /** 1 when the order is served as part of its travel. */
    public int isTravel;
    public String serialOid;

    public String getSerialOid() {
        return serialOid;
    }

    public boolean belongsToTravel(String travelId) {
        return !TextUtils.isEmpty(travelId) && travelId.equals(this.travelId);
    }

    public boolean isTravelOrder() {
        return isTravel == 1;
    }
}
