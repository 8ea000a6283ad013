/*
 * Process-wide singleton holding serving orders in a concurrent map keyed by order id, plus a
 * separately tracked current order. Orders whose id is null or empty are skipped by addOrder,
 * updateOrder and replaceOrders, and setters silently ignore unknown ids. updateOrder keeps the
 * cached local order data and swaps currentOrder when the ids match. Status and record-info
 * changes, bulk replacement and removal are mirrored into AudioRecordServingCacheManager. Readers
 * of currentOrder copy it into a local once, so a concurrent setCurrentOrder cannot change it
 * between the null check and its use.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import android.text.TextUtils;

import com.didi.sdk.business.api.ApiLogManager;
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingCacheManager;
import com.peltelin.driver.order_serving.serving.model.CommonNOrderInfo;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.OrderLateControl;
import com.peltelin.driver.order_serving.serving.model.RecordInfo;
import com.peltelin.driver.order_serving.serving.util.ServingUtil;
import com.peltelin.driver.util.StringUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class OrderCache {
    /**
     * Iteration order is unspecified, so every "first match" method below depends on it. Values
     * can never be null in a ConcurrentHashMap.
     */
    public final ConcurrentHashMap<String, NOrderInfo> orderMap = new ConcurrentHashMap<>();
    /**
     * Only getCurrentOrder and setCurrentOrder synchronize on this.
     */
    public final Object lock = new Object();
    public NOrderInfo currentOrder;

    private OrderCache() {
    }

    /**
     * Treats null, or an id that StringUtils.isEmpty rejects, as invalid. isValidOrder is simply
     * its negation.
     */
    public final boolean isInvalidOrder(NOrderInfo nOrder) {
        return nOrder == null || StringUtils.isEmpty(nOrder.mOrderId);
    }

    /**
     * Returns null for an empty or unknown id. This method and setPlusData both expect
     * mLocalOrderData to be non-null on cached orders.
     */
    public String getPlusData(String orderId) {
        ApiLogManager.getInstance().info("获取计费plusData——开始");
        NOrderInfo nOrderInfo = getOrder(orderId);
        if (isInvalidOrder(nOrderInfo)) {
            return null;
        }
        ApiLogManager.getInstance().info("计费plusData：" + nOrderInfo.mLocalOrderData.mPlusData);
        return nOrderInfo.mLocalOrderData.mPlusData;
    }

    public NOrderInfo getActiveCurrentOrder() {
        NOrderInfo order = currentOrder;
        if (order != null && order.isActive()) {
            return order;
        }
        return null;
    }

    /**
     * Plain put that overwrites any entry with the same id, without carrying over local data or
     * syncing currentOrder the way updateOrder does.
     */
    public void addOrder(NOrderInfo order) {
        if (isInvalidOrder(order)) {
            return;
        }
        orderMap.put(order.mOrderId, order);
    }

    /**
     * Returns false for an empty travel id and stops at the first order of that travel that is
     * active.
     */
    public boolean hasActiveOrderForTravel(String travelId) {
        boolean hasActived = false;
        if (StringUtils.isEmpty(travelId)) {
            return false;
        }
        for (NOrderInfo value : orderMap.values()) {
            if (value != null && value.belongsToTravel(travelId)) {
                if (value.isActive()) {
                    hasActived = true;
                    break;
                }
            }
        }
        return hasActived;
    }

    public NOrderInfo getOrder(String orderId) {
        // Uses TextUtils, which treats null and zero length as empty, so getOrder never queries
        // the map with a null key.
        if (TextUtils.isEmpty(orderId)) {
            return null;
        }
        return orderMap.get(orderId);
    }

    /**
     * The current order is cleared separately because it need not be present in the map.
     */
    public void clearInterceptData() {
        NOrderInfo order = currentOrder;
        if (order != null) {
            order.generalInterceptData = null;
        }
        for (NOrderInfo value : orderMap.values()) {
            if (value != null) {
                value.generalInterceptData = null;
            }
        }
    }

    /**
     * Returns "" when the order is not cached.
     */
    public String getOrderStatus(String orderId) {
        String orderStatus = "";
        NOrderInfo order = getOrder(orderId);
        if (order != null) {
            orderStatus = order.getStatusText();
        }
        return orderStatus;
    }

    public NOrderInfo getCurrentOrder() {
        synchronized (lock) {
            return currentOrder;
        }
    }

    public boolean hasPendingOrder() {
        if (!hasOrders()) {
            return false;
        }
        // No null check is needed because map values are never null.
        for (NOrderInfo value : orderMap.values()) {
            if (value.isPending()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects every order of the travel, not only travel orders. Ids "a" and "b" give "a,b", in
     * map iteration order; the trailing comma is then deleted, and no match gives "".
     */
    public String getOrderIdsForTravel(String travelId) {
        StringBuilder orderIds = new StringBuilder();
        if (StringUtils.isEmpty(travelId)) {
            return orderIds.toString();
        }
        for (NOrderInfo value : orderMap.values()) {
            if (value != null && value.belongsToTravel(travelId)) {
                orderIds.append(value.mOrderId);
                orderIds.append(",");
            }
        }
        if (orderIds.length() > 0) {
            orderIds.deleteCharAt(orderIds.length() - 1);
        }
        return orderIds.toString();
    }

    public boolean hasSerialOid(String orderId) {
        NOrderInfo nOrderInfo = getOrder(orderId);
        if (isInvalidOrder(nOrderInfo)) {
            return false;
        }
        return !StringUtils.isEmpty(nOrderInfo.serialOid);
    }

    /**
     * Because the map is emptied first, a null or empty list leaves the cache empty. updateOrder
     * then finds no previous entry, so local data from the old cache is not carried over.
     * currentOrder is untouched except where updateOrder swaps it.
     */
    public void replaceOrders(ArrayList<NOrderInfo> orders) {
        clearOrders();
        if (orders == null || orders.isEmpty()) {
            return;
        }
        for (NOrderInfo order : orders) {
            if (isInvalidOrder(order)) {
                continue;
            }
            updateOrder(order);
        }
        // Receives the whole list, invalid entries included, and only when the list is non-empty.
        AudioRecordServingCacheManager.INSTANCE.initRecordCache(orders);
    }

    /**
     * Reusing the old mLocalOrderData lets a value stored with setPlusData survive a refresh of
     * the same order id. currentOrder is reassigned here without taking lock.
     */
    public void updateOrder(NOrderInfo order) {
        if (!isValidOrder(order)) {
            return;
        }
        NOrderInfo old = orderMap.get(order.mOrderId);
        if (!isInvalidOrder(old)) {
            order.mLocalOrderData = old.mLocalOrderData;
        }
        CommonNOrderInfo current = currentOrder;
        if (current != null && order.mOrderId.equals(current.mOrderId)) {
            currentOrder = order;
        }
        orderMap.put(order.mOrderId, order);
    }

    /**
     * Mutates the cached object in place, which is visible through currentOrder if that is the
     * same instance.
     */
    public void updateOrderStatus(String orderId, int status) {
        NOrderInfo order = getOrder(orderId);
        if (isInvalidOrder(order)) {
            return;
        }
        order.mStatus = status;
        AudioRecordServingCacheManager.INSTANCE.updateRecordOrderCache(orderId, order);
    }

    /**
     * Returns a new list on each call, so callers may modify it without touching the cache.
     */
    public ArrayList<NOrderInfo> getActiveOrders() {
        ArrayList<NOrderInfo> ret = new ArrayList<>();
        for (NOrderInfo value : orderMap.values()) {
            if (isInvalidOrder(value)) {
                continue;
            }
            if (value.isActive()) {
                ret.add(value);
            }
        }
        return ret;
    }

    public boolean hasOrders() {
        return !orderMap.isEmpty();
    }

    public void setSerialOid(String orderId, String serialOid) {
        NOrderInfo nOrderInfo = getOrder(orderId);
        if (isInvalidOrder(nOrderInfo)) {
            return;
        }
        nOrderInfo.serialOid = serialOid;
    }

    public String getFirstActiveOrderId() {
        // only the first valid order is checked
        for (NOrderInfo nOrderInfo : orderMap.values()) {
            if (isInvalidOrder(nOrderInfo)) {
                continue;
            }
            if (nOrderInfo.isActive()) {
                return nOrderInfo.mOrderId;
            }
            return null;
        }
        return null;
    }

    public final boolean isValidOrder(NOrderInfo nOrderInfo) {
        return !isInvalidOrder(nOrderInfo);
    }

    public void setCurrentOrder(NOrderInfo order) {
        synchronized (lock) {
            currentOrder = order;
        }
    }

    /**
     * Compares against each order's serial oid, not its own id. An order whose serial oid equals
     * orderId is skipped, and the first other valid order is returned. A null serial oid never
     * equals orderId, so that order qualifies.
     */
    public NOrderInfo getOtherOrder(String orderId) {
        if (StringUtils.isEmpty(orderId)) {
            return null;
        }
        NOrderInfo otherOrder = null;
        for (NOrderInfo value : orderMap.values()) {
            if (isInvalidOrder(value)) {
                continue;
            }
            if (!orderId.equals(value.getSerialOid())) {
                otherOrder = value;
                break;
            }
        }
        return otherOrder;
    }

    public void setLateControl(String orderId, OrderLateControl lateControl) {
        NOrderInfo nOrderInfo = getOrder(orderId);
        if (isInvalidOrder(nOrderInfo)) {
            return;
        }
        nOrderInfo.lateControl = lateControl;
    }

    /**
     * Keeps only orders that both belong to the travel and are travel orders.
     * getOrderCountForTravel counts these, so it can be lower than the number of ids from
     * getOrderIdsForTravel.
     */
    public ArrayList<NOrderInfo> getOrdersForTravel(String travelId) {
        ArrayList<NOrderInfo> ret = new ArrayList<>();
        if (StringUtils.isEmpty(travelId)) {
            return ret;
        }
        for (NOrderInfo value : orderMap.values()) {
            if (value == null) {
                continue;
            }
            if (value.belongsToTravel(travelId)) {
                if (value.isTravelOrder()) {
                    ret.add(value);
                }
            }
        }
        return ret;
    }

    /**
     * Does not reset currentOrder.
     */
    public void clearOrders() {
        orderMap.clear();
    }

    /**
     * Matches against the current order's serialOid. It is false when there is no current order or
     * the argument is empty.
     */
    public boolean isCurrentSerialOid(String serialOrderId) {
        NOrderInfo order = currentOrder;
        if (order == null || StringUtils.isEmpty(serialOrderId)) {
            return false;
        }
        return StringUtils.isSameString(order.serialOid, serialOrderId);
    }

    public void setRecordInfo(String orderId, RecordInfo recordInfo) {
        NOrderInfo nOrderInfo = getOrder(orderId);
        if (isInvalidOrder(nOrderInfo)) {
            return;
        }
        nOrderInfo.mRecordInfo = recordInfo;
        AudioRecordServingCacheManager.INSTANCE.updateRecordOrderCache(orderId, nOrderInfo);
    }

    /**
     * The order is removed from the map and its ServingUtil info is cleared. currentOrder is left
     * as it is, even if it is this order.
     */
    public void removeOrder(String orderId, boolean isFinishedDel) {
        if (StringUtils.isEmpty(orderId)) {
            return;
        }
        orderMap.remove(orderId);
        ServingUtil.clearOrderInfo(orderId);
        // 销毁延迟删除的录音缓存
        if (!isFinishedDel) {
            AudioRecordServingCacheManager.INSTANCE.initRecordDelayDuration(orderId, 0L, false);
        }
    }

    public void setPlusData(String orderId, String plusData) {
        NOrderInfo nOrderInfo = getOrder(orderId);
        if (isInvalidOrder(nOrderInfo)) {
            return;
        }
        nOrderInfo.mLocalOrderData.mPlusData = plusData;
    }

    public int getOrderCountForTravel(String mTravelId) {
        return getOrdersForTravel(mTravelId).size();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first access to this class, and class
     * initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static final OrderCache INSTANCE = new OrderCache();

        private SingletonHolder() {
        }

        public static OrderCache getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static OrderCache getInstance() {
        return SingletonHolder.getInstance();
    }
}
