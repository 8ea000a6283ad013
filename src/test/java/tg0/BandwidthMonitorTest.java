/*
 * Feeds BandwidthMonitor byte and time samples and checks the quality it reports and what it tells
 * listeners. addListener returns the current quality, and told collects every quality the monitor
 * announces. Bandwidth is bytes times 8 over milliseconds, in kbps.
 */
package tg0;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import connectionclass.ConnectionQuality;

/** Bandwidth samples give a connection quality, switched after agreeing samples and a margin. */
public class BandwidthMonitorTest {

    private final BandwidthMonitor monitor = new BandwidthMonitor();
    private final List<ConnectionQuality> told = new ArrayList<>();

    @Test
    public void switchesAfterFiveAgreeingSamplesAndTellsTheListeners() {
        assertEquals(ConnectionQuality.UNKNOWN, monitor.addListener(told::add));
        // 100000 bytes in 1000 ms is 800 kbps: GOOD.
        for (int i = 0; i < 5; i++) {
            monitor.addSample(100000, 1000);
        }
        // Five agreeing samples are not enough to switch.
        assertEquals(0, told.size());
        // The sixth agreeing sample switches the quality to GOOD and tells the listener once.
        monitor.addSample(100000, 1000);
        assertEquals(List.of(ConnectionQuality.GOOD), told);
    }

    @Test
    public void keepsTheQualityInsideTheHysteresisMarginAndLeavesItBeyond() {
        monitor.addListener(told::add);
        for (int i = 0; i < 6; i++) {
            monitor.addSample(100000, 1000);
        }
        // 62500 bytes a second is 500 kbps: MODERATE, but above 550 * 0.8.
        for (int i = 0; i < 60; i++) {
            monitor.addSample(62500, 1000);
        }
        // getQuality already reports MODERATE while listeners still hold GOOD, because 500 kbps is
        // inside the margin.
        assertEquals(ConnectionQuality.MODERATE, monitor.getQuality());
        assertEquals(List.of(ConnectionQuality.GOOD), told);
        // 50000 bytes a second is 400 kbps, below the margin.
        for (int i = 0; i < 60; i++) {
            monitor.addSample(50000, 1000);
        }
        // Dropping below the margin announces MODERATE, after GOOD.
        assertEquals(List.of(ConnectionQuality.GOOD, ConnectionQuality.MODERATE), told);
    }

    @Test
    public void dropsSamplesWithoutTimeOrBelowTenKbps() {
        // A sample with zero time is dropped.
        monitor.addSample(100000, 0);
        // 1 byte in 1000 ms is 0.008 kbps, below the 10 kbps floor.
        monitor.addSample(1, 1000);
        // With no sample kept, the bandwidth reads -1.
        assertEquals(-1.0, monitor.getBandwidth(), 0);
        assertEquals(ConnectionQuality.UNKNOWN, monitor.getQuality());
    }
}
