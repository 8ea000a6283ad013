/*
 * Drives the singleton OrderCache and AudioRecordServingCacheManager, and shows that order changes
 * flow into the recording cache: replacing, updating or removing orders changes which order ids
 * are recorded and sends broadcasts. Both objects are shared, so @Before clears the orders, the
 * current order and the recording cache before every test. order builds an NOrderInfo from an id,
 * status, travel id and record flag; record builds an extension entry with its length in seconds;
 * lastBroadcast reads the newest intent the application sent. The last two tests cover extended
 * recordings counting down on the main looper and being dropped when a new order is pending.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingCacheManager;
import com.peltelin.driver.order_serving.serving.model.NCheckVoiceRecordResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.RecordInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import order.BaseOrderInfo;

/** The serving-order cache and the trip-recording cache it feeds. */
@RunWith(RobolectricTestRunner.class)
public class OrderCacheTest {

    /**
     * Process-wide instances, which is why every test starts by clearing them.
     */
    private final OrderCache cache = OrderCache.getInstance();
    private final AudioRecordServingCacheManager records = AudioRecordServingCacheManager.INSTANCE;

    @Before
    public void clearCaches() {
        cache.clearOrders();
        cache.setCurrentOrder(null);
        records.clearTotalRecordCache();
    }

    /**
     * isTravel is 1 for every order built here; a recordFlag of 1 is what the tests treat as
     * wanting recording.
     */
    static NOrderInfo order(String id, int status, String travelId, int recordFlag) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = id;
        order.mStatus = status;
        order.travelId = travelId;
        order.isTravel = 1;
        order.mRecordInfo = new RecordInfo(recordFlag);
        return order;
    }

    @Test
    public void replacedOrdersAreKeptAndRecordedAndRefreshesKeepLocalData() {
        NOrderInfo a = order("a", BaseOrderInfo.STATUS_CHARGING, "T1", 1);
        NOrderInfo b = order("b", BaseOrderInfo.STATUS_ACCEPTED, "T1", 0);
        // The third order has an empty id and is left out, so two orders remain active.
        cache.replaceOrders(new ArrayList<>(Arrays.asList(a, b, order("", 1, "T1", 1))));

        assertEquals(2, cache.getActiveOrders().size());
        assertTrue(cache.hasPendingOrder());
        // Only "a" has flag 1; "b" has 0 and is not recorded yet.
        assertEquals("a", records.getValidRecordOrderIds());
        assertEquals(2, cache.getOrderCountForTravel("T1"));
        // Travel T1 holds both orders, joined by commas in the order they were given.
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(cache.getOrderIdsForTravel("T1").split(",")));

        cache.setCurrentOrder(a);
        cache.setPlusData("a", "plus-1");
        NOrderInfo refreshed = order("a", BaseOrderInfo.STATUS_CHARGING, "T1", 1);
        // A new object with the same id takes over as current order and keeps the plus data set on
        // the old one.
        cache.updateOrder(refreshed);
        assertSame(refreshed, cache.getCurrentOrder());
        assertEquals("plus-1", cache.getPlusData("a"));

        cache.setRecordInfo("b", new RecordInfo(1));
        assertEquals(Arrays.asList("a", "b"), records.getValidRecordOrderIdList());
        // Setting flag 1 on "b" adds it to the recorded list and sends the start-by-cache-change
        // broadcast.
        assertTrue(lastBroadcast().equals(AudioRecordServingCacheManager.ACTION_RECORD_START_BY_CACHE_CHANGE));

        cache.updateOrderStatus("b", BaseOrderInfo.STATUS_FINISHED);
        assertEquals(String.valueOf(BaseOrderInfo.STATUS_FINISHED), cache.getOrderStatus("b"));
        // An unknown id reads as an empty string, not null.
        assertEquals("", cache.getOrderStatus("missing"));
        // Removing the current order clears it; "b" remains but is finished, so T1 no longer
        // counts as having an active order.
        cache.removeOrder("a", true);
        assertNull(cache.getCurrentOrder());
        assertFalse(cache.hasActiveOrderForTravel("T1"));
    }

    @Test
    public void serialOidsAndOtherOrder() {
        NOrderInfo a = order("a", BaseOrderInfo.STATUS_CHARGING, "T1", 1);
        cache.addOrder(a);
        cache.setCurrentOrder(a);
        assertFalse(cache.hasSerialOid("a"));
        cache.setSerialOid("a", "s1");
        assertTrue(cache.hasSerialOid("a"));
        assertTrue(cache.isCurrentSerialOid("s1"));
        assertNull(cache.getOtherOrder("s1"));
        assertSame(a, cache.getOtherOrder("a"));
    }

    @Test
    public void removingAPrimaryOrderWithoutDelayEndsTheTrip() {
        NOrderInfo a = order("a", BaseOrderInfo.STATUS_CHARGING, "T1", 1);
        // priority 1 with no delay on removal is the case that clears all records and sends the
        // serving-finished broadcast.
        a.priority = 1;
        cache.replaceOrders(new ArrayList<>(List.of(a)));
        cache.removeOrder("a", false);
        assertTrue(records.getAllRecords().isEmpty());
        assertEquals(AudioRecordServingCacheManager.ACTION_ORDER_SERVING_ACTIVITY_FINISHED, lastBroadcast());
    }

    @Test
    public void extendedRecordingsCountDownToTheShortestAndKeepTheRest() {
        // Extensions of 90, 30 and 0 seconds: the 0-second one is not kept, leaving 2, and
        // getMaxDuration reads 30, the shortest kept extension.
        records.cacheExtendRecords(new ArrayList<>(Arrays.asList(record("x", 90L), record("y", 30L), record("z", 0L))));
        assertEquals(30, records.getMaxDuration());
        assertEquals(2, records.getExtendMap().size());

        // After 30 s "y" has run out and is removed, and "x" has counted down from 90 to 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(records.getExtendMap().containsKey("y"));
        assertEquals(60, records.getExtendMap().get("x").getDuration());

        // startBilling drops the remaining extensions and leaves every record finished.
        records.startBilling();
        assertTrue(records.getExtendMap().isEmpty());
        assertTrue(records.areAllRecordsFinished());
    }

    @Test
    public void extendedRecordingsAreDroppedWhenANewOrderIsPending() {
        // An accepted order on another travel is pending, so cacheExtendRecords keeps nothing.
        cache.addOrder(order("n", BaseOrderInfo.STATUS_ACCEPTED, "T2", 1));
        records.cacheExtendRecords(new ArrayList<>(List.of(record("x", 90L))));
        assertTrue(records.getExtendMap().isEmpty());
    }

    private static NCheckVoiceRecordResponse.Data.RecordData record(String oid, long seconds) {
        NCheckVoiceRecordResponse.Data.RecordData data = new NCheckVoiceRecordResponse.Data.RecordData();
        data.orderId = oid;
        data.voiceRecordExtensionTime = seconds;
        return data;
    }

    /**
     * Needs at least one broadcast; with none, get(-1) throws.
     */
    private static String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }
}
