/*
 * Keeps a smoothed bandwidth figure as a weighted geometric mean. The first sample is copied. Up
 * to windowSize samples, history is weighted by sample count; after that, by a fixed 1 - alpha. An
 * estimate of -1 means there are no samples yet.
 */
package tg0;

public class BandwidthEstimator {
    public final double alpha;
    public double estimate;
    public int sampleCount;
    public final int windowSize;

    public BandwidthEstimator(double alpha) {
        this.estimate = -1.0d;
        this.alpha = alpha;
        // With alpha 0 the estimator never leaves warm-up. With alpha 0.05 the window is ceil(20)
        // = 20.
        this.windowSize = alpha == 0.0d ? Integer.MAX_VALUE : (int) Math.ceil(1.0d / alpha);
    }

    public double getEstimate() {
        return this.estimate;
    }

    /** Exponential moving average in log space, with a warm-up over the first samples. */
    public void addSample(double bandwidthSample) {
        double d = 1 - this.alpha;
        int i = this.sampleCount;
        if (i > this.windowSize) {
            double d2 = this.alpha;
            this.estimate = Math.exp((d * Math.log(this.estimate)) + (d2 * Math.log(bandwidthSample)));
        } else if (i > 0) {
            // With alpha 0.05 and one prior sample, weightOld = 0.95 / 2 = 0.475, so the new
            // sample gets 0.525.
            double weightOld = (this.sampleCount * d) / (i + 1);
            double weightNew = 1.0d - weightOld;
            this.estimate = Math.exp((Math.log(this.estimate) * weightOld) + (Math.log(bandwidthSample) * weightNew));
        } else {
            this.estimate = bandwidthSample;
        }
        this.sampleCount++;
    }

    public void reset() {
        this.estimate = -1.0d;
        this.sampleCount = 0;
    }
}
