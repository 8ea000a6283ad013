/*
 * Sends analytics events through Omega and adds order context from OrderStore's current pay params
 * when they exist; trackEvent is the shortcut with no extra parameters.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {
    public static void trackOrderEvent(String eventId, @Nullable Map<String, Object> params) {
        UniversalPayParams uniPayParams = OrderStore.INSTANCE.getPayParams();
        if (uniPayParams != null) {
            // A null map is replaced only when context is added; with no pay params, null is
            // passed to Omega.trackEvent unchanged.
            if (params == null) {
                params = new HashMap<>();
            }
            // The caller's map is changed in place, and these puts replace any values the caller
            // set for the same keys.
            params.put(OmegaConstant.EventKey.businessId, uniPayParams.bid);
            params.put(OmegaConstant.EventKey.orderId, uniPayParams.oid);
            params.put(OmegaConstant.EventKey.orderStatus, uniPayParams.orderStatus);
            params.put(OmegaConstant.EventKey.carLevel, uniPayParams.carLevel);
            // Prepay orders always report source 1; other orders report the stored source.
            params.put(OmegaConstant.EventKey.source, uniPayParams.isPrepay ? 1 : uniPayParams.source);
        }
        Omega.trackEvent(eventId, params);
    }

    public static void trackEvent(String eventId) {
        trackOrderEvent(eventId, null);
    }
}
