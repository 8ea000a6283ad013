package com.sdk.poibase.model.commute;

import com.sdk.poibase.AddressParam;

/**
 * A commute-info request: whose, and the values to change (null times and a push switch of -1
 * are left as they are).
 */
public class CommuteParam implements Cloneable {
    public String uid;
    public int productid;
    public String toWorkTime;
    public String toHomeTime;
    public int commute_push_switch = -1;

    public static CommuteParam getCommuteParam(AddressParam<?, ?> addressParam) {
        CommuteParam param = new CommuteParam();
        param.uid = addressParam.getUserInfoCallback == null ? null : addressParam.getUserInfoCallback.getUid();
        param.productid = addressParam.productid;
        return param;
    }

    @Override
    public CommuteParam clone() {
        try {
            return (CommuteParam) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
