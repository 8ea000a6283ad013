/*
 * Web pages call these bridge methods by name. Each method puts its outcome in an Intent extra,
 * sets it on the host Activity as RESULT_OK, and finishes that Activity, so the page that launched
 * it gets the choice back as a result. The coupon methods share the two fields below through
 * finishWithResult.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

import bridge2.BridgeMethod;
import bridge2.HybridCallback;

/**
 * 处理Hybrid调用原生的方法，结果通过setResult返回给启动页面
 */

public class PayHybridModule extends BaseHybridModule {
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();

    /**
     * Holds the last coupon id sent by the page, or an empty string after a cancel.
     */
    private String mTicketId;
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer container) {
        super(container);
    }

    @BridgeMethod("selectedCoupon")
    public void selectedCoupon(JSONObject data, HybridCallback callback) {
        // optString gives "" and optInt gives 0 when the key is absent, so a missing coupon_id
        // returns the same result as a cancel.
        mTicketId = data.optString("coupon_id");
        selectBestCombination = data.optInt("select_best_combination");
        finishWithResult();
    }

    @BridgeMethod("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject data, HybridCallback callback) {
        // Only the id is cleared; selectBestCombination keeps the value from the last
        // selectedCoupon call, or 0 if there was none.
        mTicketId = "";
        finishWithResult();
    }


    @BridgeMethod("refreshPayInfo")
    public void refreshPayInfo(JSONObject data, HybridCallback callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        // The result must be set before finish so the launching page receives it.
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }


    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        this.mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        this.mHybridContainer.getActivity().finish();
    }

    /**
     * 选择抵扣金后，把页面传入的参数原样返回给启动页面
     */

    @BridgeMethod("selectDeduction")
    public void selectDeduction(JSONObject params, HybridCallback callback) {
        Intent intent = new Intent();
        // The whole JSON object is sent as a single string, so the receiver has to parse it again.
        intent.putExtra("param_change_dachejin", params.toString());
        this.mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        this.mHybridContainer.getActivity().finish();
    }

}
