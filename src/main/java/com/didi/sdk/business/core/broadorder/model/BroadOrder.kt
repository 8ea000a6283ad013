package com.didi.sdk.business.core.broadorder.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One order offered to the driver, as the order list answer gives it. */
class BroadOrder : Serializable {
    @SerializedName("oid")
    var mOid: String? = null

    @SerializedName("from_name")
    var mFromName: String? = null

    @SerializedName("to_name")
    var mToName: String? = null

    @SerializedName("price")
    var mPrice: String? = null

    @SerializedName("distance")
    var mDistance: Int = 0

    /** 1: driver and passenger select each other; else a normal grab. */
    @SerializedName("order_dispatch_type")
    var mOrderDispatchType: Int = 0

    /** How the order reached the driver; 4: pulled from the order hall's list. */
    var mPullType: Int = 0
}
