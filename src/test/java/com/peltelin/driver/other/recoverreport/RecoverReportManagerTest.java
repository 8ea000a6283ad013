/*
 * Stores serving orders in ServingRecoverStorage through
 * RecoverReportManager.updateCacheByIntoCharge, each time after serve has put a charging order
 * into the shared OrderCache as current. reportRecoverInfo then logs the stored ids, and the test
 * reads them back with OmegaLog. The cache and the storage are both process-wide singletons, so
 * clear() empties them before every test.
 */
package com.peltelin.driver.other.recoverreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import order.BaseOrderInfo;
import testutil.BackEndHost;
import testutil.OmegaLog;

/** Kill recovery: serving orders stored on entering charge, reported at the next cold start. */
@RunWith(RobolectricTestRunner.class)
public class RecoverReportManagerTest {

    private final OrderCache cache = OrderCache.getInstance();

    @Before
    public void clear() {
        cache.clearOrders();
        ServingRecoverStorage.INSTANCE.setOids("");
        ServingRecoverStorage.INSTANCE.setTravelId("");
    }

    /**
     * Adds a charging order to the cache and makes it the current one, which is the state each
     * updateCacheByIntoCharge call is made in.
     */
    private NOrderInfo serve(String id, String travelId) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = id;
        order.travelId = travelId;
        order.mStatus = BaseOrderInfo.STATUS_CHARGING;
        cache.addOrder(order);
        cache.setCurrentOrder(order);
        return order;
    }

    @Test
    public void ordersOfTheSameTravelAreAppendedAndReportedAtColdStart() throws Exception {
        serve("11", "T1");
        RecoverReportManager.updateCacheByIntoCharge();
        // "1" is part of "11" but a new order
        serve("1", "T1");
        RecoverReportManager.updateCacheByIntoCharge();
        // Ids stored under the same travel id are joined with commas in call order, so "11" then
        // "1" gives "11,1".
        assertEquals("11,1", ServingRecoverStorage.INSTANCE.getOids());

        // The logged event carries the same comma-joined ids under oid, along with a positive
        // lastkill_timestamp.
        RecoverReportManager.reportRecoverInfo();
        JSONObject event = OmegaLog.lastAttrs("hh_driver_terminate_app_bt");
        assertEquals("11,1", event.getString("oid"));
        assertTrue(event.getLong("lastkill_timestamp") > 0);
    }

    @Test
    public void aNewTravelReplacesTheStoredOrders() {
        serve("1", "T1");
        RecoverReportManager.updateCacheByIntoCharge();
        cache.clearOrders();
        serve("2", "T2");
        RecoverReportManager.updateCacheByIntoCharge();
        // A different travel id replaces the stored list rather than adding to it, so only "2" and
        // T2 remain.
        assertEquals("2", ServingRecoverStorage.INSTANCE.getOids());
        assertEquals("T2", ServingRecoverStorage.INSTANCE.getTravelId());
    }

    @Test
    public void theStartRunsTheAliveTimer() {
        // DriverApplication.onCreate reported and started the timer, which writes the time at once
        BackEndHost.idleUntil("the alive time", () -> ServingRecoverStorage.INSTANCE.getLastKillTimestamp() != 0);
        // idleUntil only returns once the stored timestamp is non-zero, so this check only adds
        // that the value is positive.
        assertTrue(ServingRecoverStorage.INSTANCE.getLastKillTimestamp() > 0);
    }
}
