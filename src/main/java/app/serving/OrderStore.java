/*
 * Order storage contract: string key-value access (put, get, default, contains, remove), plus
 * lookups of the current, latest and id-matched orders, the session token and an order's status.
 */
package app.serving;

import app.order.OrderInfo;

import java.util.List;

/**
 * 订单存储接口。
 */
public interface OrderStore {

    /* ===== 获取订单号 ===== */
     String getOrderId();
     String getCurrentOrderId();
    // ===== 获取 Order =====
     OrderInfo getLatestOrder();

     OrderInfo getOrderNumber();

     OrderInfo getCurrentOrder();

    /* ===== 存/取 ===== */
     void putValue(String key, String val);
     String getDefaultValue(String key);
     String getValue(String key);
     String getOrderStatus(String orderId);
     String getSessionToken();
     boolean containsKey(String key);
     String getOrderKey();
     void removeValue(String key);

    // ===== 查询 Order =====
     List<? extends OrderInfo> findOrder(String orderId);
     OrderInfo findOrders(String orderId);
}
