package com.peltelin.driver.order_serving.serving.util;

import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/**
 * Helpers of the serving module.
 */
public final class ServingUtil {

    private ServingUtil() {
    }

    /** Drops what the serving module holds for a removed order: it stops being the current one. */
    public static void clearOrderInfo(String orderId) {
        OrderCache cache = OrderCache.getInstance();
        if (cache.currentOrder != null && orderId.equals(cache.currentOrder.mOrderId)) {
            cache.setCurrentOrder(null);
        }
    }
}
