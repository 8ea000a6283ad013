/*
 * Turns transfer samples into a smoothed bandwidth estimate and maps it to a ConnectionQuality
 * tier. Listeners are told only after a change has held. addSample feeds the BandwidthEstimator
 * and, if the estimate's tier differs from currentQuality, records it as pendingQuality and sets
 * switching. Later samples then raise stableCount. Once that count reaches 5 and
 * shouldUpdateQuality sees the estimate past the old tier's hysteresis margin, the pending tier
 * becomes current and every listener is called. All public entry points except the final helpers
 * are synchronized. getInstance supplies one shared instance.
 */
package tg0;

import connectionclass.ConnectionQuality;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class BandwidthMonitor {
    public static final int BITS_PER_BYTE = 8;
    public static final int GOOD_LOW_KBPS = 2000;
    public static final int GOOD_THRESHOLD_KBPS = 550;
    /**
     * Leaving a tier upward needs the estimate above 1.25 times its upper bound. Leaving downward
     * needs it below 0.8 times its lower bound.
     */
    public static final double HYSTERESIS_RATIO = 1.25d;
    public static final double LOWER_HYSTERESIS_RATIO = 0.8d;
    public static final long MAX_SAMPLE_BITS = 20;
    /**
     * addSample drops rates under 10, written there as a literal.
     */
    public static final long MIN_SAMPLE_BITS = 10;
    public static final int MODERATE_THRESHOLD_KBPS = 150;
    public static final double SMOOTHING_ALPHA = 0.05d;
    /**
     * addSample compares stableCount against this value, written as the literal 5.0, before
     * committing a pending tier.
     */
    public static final double SWITCH_COUNT = 5.0d;
    public AtomicReference<ConnectionQuality> currentQuality;
    public BandwidthEstimator estimator;
    public ArrayList<QualityListener> listeners;
    public AtomicReference<ConnectionQuality> pendingQuality;
    public int stableCount;
    public volatile boolean switching;

    public interface QualityListener {
        void onQualityChanged(ConnectionQuality connectionQuality);
    }

    public BandwidthMonitor() {
        this.switching = false;
        this.estimator = new BandwidthEstimator(SMOOTHING_ALPHA);
        this.currentQuality = new AtomicReference<>(ConnectionQuality.UNKNOWN);
        this.listeners = new ArrayList<>();
    }

    /**
     * Checks whether the estimate has left the current quality's range by the
     * hysteresis margin; an unknown current quality always allows an update.
     */
    public final boolean shouldUpdateQuality() {
        if (this.estimator == null) {
            return false;
        }
        ConnectionQuality connectionQuality = this.currentQuality.get();
        double d = 150.0d;
        double lower;
        // Tier bounds are POOR 0-150, MODERATE 150-550, GOOD 550-2000 and EXCELLENT from 2000.
        // EXCELLENT's ceiling is Float.MAX_VALUE, so it never exits upward.
        switch (connectionQuality) {
            case POOR:
                lower = 0.0d;
                break;
            case MODERATE:
                d = 550.0d;
                lower = 150.0d;
                break;
            case GOOD:
                lower = 550.0d;
                d = 2000.0d;
                break;
            case EXCELLENT:
                d = 3.4028234663852886E38d;
                lower = 2000.0d;
                break;
            default:
                return true;
        }
        double estimate = this.estimator.getEstimate();
        // For MODERATE, an estimate of 700 is above 687.5 (550 x 1.25), so the result is true. 600
        // gives false. 110 is below 120 (150 x 0.8), so it gives true.
        if (estimate > d) {
            if (estimate > HYSTERESIS_RATIO * d) {
                return true;
            }
        } else if (estimate < lower * LOWER_HYSTERESIS_RATIO) {
            return true;
        }
        return false;
    }

    public static BandwidthMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null listener is ignored. The current tier is returned so the caller starts with a value
     * before any callback.
     */
    public synchronized ConnectionQuality addListener(QualityListener qualityListener) {
        if (qualityListener != null) {
            this.listeners.add(qualityListener);
        }
        return this.currentQuality.get();
    }

    public synchronized void addSample(long j, long j2) {
        if (j2 != 0) {
            // The rate is j / j2 scaled by 8. For example, 100000 over 1000 gives 800, which is
            // compared directly with the tier bounds. A j2 of 0 skips the sample to avoid dividing
            // by zero.
            double d2 = ((j * 1.0d) / j2) * 8.0d;
            // Rates below 10, including zero and negatives, never reach the estimator, which keeps
            // its logarithms finite.
            if (d2 < 10) {
                return;
            }
            this.estimator.addSample(d2);
            if (this.switching) {
                this.stableCount++;
                // If the estimate's tier drifts from the pending one, the switch is abandoned. A
                // new one can only start on a later sample.
                if (getQuality() != this.pendingQuality.get()) {
                    this.switching = false;
                    this.stableCount = 1;
                }
                int i = this.stableCount;
                // stableCount keeps growing while the hysteresis test fails. After a commit or
                // abandon it restarts at 1, so a later switch needs only 4 more samples.
                if (i >= 5.0d && shouldUpdateQuality()) {
                    this.switching = false;
                    this.stableCount = 1;
                    this.currentQuality.set(this.pendingQuality.get());
                    notifyListeners();
                }
                return;
            }
            // Starting a switch leaves currentQuality unchanged. From UNKNOWN, shouldUpdateQuality
            // always allows the commit, so only the count applies.
            if (this.currentQuality.get() != getQuality()) {
                this.switching = true;
                this.pendingQuality = new AtomicReference<>(getQuality());
            }
        }
    }

    /**
     * Returns -1 before any accepted sample or after reset.
     */
    public synchronized double getBandwidth() {
        BandwidthEstimator bandwidthEstimator = this.estimator;
        if (bandwidthEstimator == null) {
            return -1.0d;
        }
        return bandwidthEstimator.getEstimate();
    }

    public synchronized ConnectionQuality getQuality() {
        BandwidthEstimator bandwidthEstimator = this.estimator;
        if (bandwidthEstimator == null) {
            return ConnectionQuality.UNKNOWN;
        }
        return qualityFor(bandwidthEstimator.getEstimate());
    }

    /**
     * This runs inside synchronized addSample, so callbacks execute while the monitor's lock is
     * held.
     */
    public final void notifyListeners() {
        int size = this.listeners.size();
        for (int i = 0; i < size; i++) {
            this.listeners.get(i).onQualityChanged(this.currentQuality.get());
        }
    }

    /**
     * The -1 no-estimate value maps to UNKNOWN. Each bound belongs to the higher tier: 150 is
     * MODERATE and 2000 is EXCELLENT.
     */
    public final ConnectionQuality qualityFor(double d) {
        ConnectionQuality connectionQuality = ConnectionQuality.UNKNOWN;
        if (d < 0.0d) {
            return connectionQuality;
        }
        if (d < 150.0d) {
            return ConnectionQuality.POOR;
        }
        if (d < 550.0d) {
            return ConnectionQuality.MODERATE;
        }
        return d < 2000.0d ? ConnectionQuality.GOOD : ConnectionQuality.EXCELLENT;
    }

    public synchronized void removeListener(QualityListener qualityListener) {
        if (qualityListener != null) {
            this.listeners.remove(qualityListener);
        }
    }

    /**
     * Clears the estimate and current tier and cancels any pending switch. Listeners are not
     * notified of the return to UNKNOWN.
     */
    public synchronized void reset() {
        BandwidthEstimator bandwidthEstimator = this.estimator;
        if (bandwidthEstimator != null) {
            bandwidthEstimator.reset();
        }
        this.currentQuality.set(ConnectionQuality.UNKNOWN);
        this.switching = false;
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final BandwidthMonitor INSTANCE = new BandwidthMonitor();
    }
}
