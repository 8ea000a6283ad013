/*
 * Checks the TransferManager singleton, which runs over a VelriVexService engine. Listeners and
 * callbacks are attached, events pass between the location and Bluetooth sides, and the work runs
 * on the engine's own handler thread. Calls are posted to that thread, so every check is preceded
 * by drain, which waits until everything posted so far has run. The logger test shows the warnings
 * TransferLog writes for a missing side, a duplicate listener and a stopped engine.
 */
package app.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transferapi.Logger;
import velrivex.TransferLog;
import velrivex.VelriVexService;

/** The transfer hub as the Application starts it: TransferManager over the registered engine. */
@RunWith(RobolectricTestRunner.class)
public class TransferManagerTest {

    /**
     * Synchronized lists, because the engine thread writes to them while the test thread reads
     * them.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    private final List<Map<String, String>> maps = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private TransferManager manager;
    private VelriVexService engine;

    /**
     * Records every callback, with the thread name for start and events. The event maps are kept
     * so their identity can be checked.
     */
    private final StateListener bt = new StateListener() {
        @Override public void onStateChanged(int state) { seen.add("bt state " + state); }
        @Override public void onEvent(int eventId, Map<String, String> data) {
            seen.add("bt event " + eventId + " " + data + " on " + Thread.currentThread().getName());
            maps.add(data);
        }
        @Override public void onStart() { seen.add("bt start on " + Thread.currentThread().getName()); }
        @Override public void onStop() { seen.add("bt stop"); }
    };

    private final EventCallback loc = new EventCallback() {
        @Override public void onEvent(int eventId, Map<String, String> data) { seen.add("loc event " + eventId + " " + data); }
    };

    @Before
    public void setUp() throws InterruptedException {
        RuntimeEnvironment.getApplication();
        manager = TransferManager.getInstance();
        // The delegate is cast to the engine so that its handler and running flag can be read
        // directly.
        engine = (VelriVexService) manager.getDelegate();
        // Draining here flushes any work left on the engine thread before the test starts.
        drain();
    }

    @After
    public void tearDown() throws InterruptedException {
        manager.removeStateListener(bt);
        manager.removeEventCallback(loc);
        drain();
        // The logger is static, so clearing it keeps it from reaching later tests.
        TransferLog.logger = null;
    }

    /** Waits until the engine's own thread has run everything posted so far. */
    private void drain() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // A Handler runs posted tasks in order, so the latch is released only after every earlier
        // task has run.
        engine.handler.post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private static Map<String, String> map(String key, String value) {
        Map<String, String> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    @Test
    public void startFromApplicationRunsEngineOnItsThreadAndStopStopsIt() throws InterruptedException {
        // The engine is already running although this test never starts it.
        assertTrue(engine.running);

        manager.addStateListener(bt);
        drain();
        // Adding a listener to a running engine calls onStart on the
        // BTLOC_TRANSFER_INTERNAL_THREAD thread.
        assertEquals(Collections.singletonList("bt start on BTLOC_TRANSFER_INTERNAL_THREAD"), seen);

        manager.stop();
        // An event sent after stop does not reach the listener; seen holds only start and stop.
        manager.sendEvent(1, map("lat", "30.1"));
        drain();
        assertFalse(engine.running);
        assertEquals("bt stop", seen.get(1));
        assertEquals(2, seen.size());
    }

    @Test
    public void eventsAreRoutedBetweenLocationAndBluetoothSides() throws InterruptedException {
        manager.addStateListener(bt);
        manager.setEventCallback(loc);
        drain();
        seen.clear();

        Map<String, String> location = map("lat", "30.1");
        // sendEvent goes to the Bluetooth listener, sendEventAsync goes to the location callback,
        // and onStateChanged goes to the listener; the record shows STATE_ACTIVE as 2.
        manager.sendEvent(7, location);
        manager.sendEventAsync(8, map("rssi", "-60"));
        manager.onStateChanged(TransferManager.STATE_ACTIVE);
        drain();

        assertEquals(3, seen.size());
        assertEquals("bt event 7 {lat=30.1} on BTLOC_TRANSFER_INTERNAL_THREAD", seen.get(0));
        assertEquals("loc event 8 {rssi=-60}", seen.get(1));
        assertEquals("bt state 2", seen.get(2));
        // The listener receives a copy of the caller's map, not the same object.
        assertNotSame(location, maps.get(0));
    }

    @Test
    public void setLoggerLogsThroughTransferLog() throws InterruptedException {
        final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
        manager.setLogger(new Logger() {
            @Override public void info(String msg) { lines.add("I " + msg); }
            @Override public void log(String msg) { lines.add("W " + msg); }
            @Override public void error(String msg) { lines.add("E " + msg); }
        });
        // Lines are still collected after this call, so a null does not replace the logger set
        // above.
        manager.setLogger(null);

        // Each call below adds one expected line. Sending from either side with the other side
        // empty warns. Adding the same listener twice warns once. stop logs at info level while
        // still running. A state change after stop warns that the engine is not running.
        manager.sendEvent(1, map("lat", "30.1"));
        manager.sendEventAsync(2, map("rssi", "-60"));
        manager.addStateListener(bt);
        manager.addStateListener(bt);
        manager.stop();
        manager.onStateChanged(TransferManager.STATE_STOPPED);
        drain();

        assertEquals(Arrays.asList(
                "W [VelriVex] setLocDataInternal: bt service is empty",
                "W [VelriVex] setBtDataInternal: loc service is empty",
                "W [VelriVex] bt service has been added",
                "I [VelriVex] stopInternal --> isRunning:true",
                "W [VelriVex] onStateChangedInternal: service not running"), lines);
    }
}
