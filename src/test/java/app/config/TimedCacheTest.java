/*
 * Exercises TimedCache, a time-ordered buffer of TimestampedItem samples. One test covers
 * filtering when samples are added, by minimum interval and by expiry. The other read methods
 * covered are a time range, the newest N, a check on the oldest sample's age, and draining. Sample
 * only holds a timestamp, and times maps results back to longs so lists compare by value.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.tracklib.model.TimestampedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimedCacheTest {

    static final class Sample implements TimestampedItem {
        final long ts;

        Sample(long ts) {
            this.ts = ts;
        }

        @Override
        public long getTimeStamp() {
            return ts;
        }
    }

    private static List<Long> times(List<Sample> samples) {
        List<Long> out = new ArrayList<>();
        for (Sample s : samples) {
            out.add(s.ts);
        }
        return out;
    }

    @Test
    public void samplesAreFilteredWindowedAndDrained() {
        long now = System.currentTimeMillis();
        TimedCache<Sample> cache = new TimedCache<>(60_000, false);
        cache.setMinIntervalMillis(1000);
        cache.add(new Sample(now - 5000));
        cache.add(new Sample(now - 4400));   // closer than the interval: dropped
        cache.add(new Sample(now - 5000));   // same time as the last kept: dropped
        cache.add(new Sample(now - 4000));
        cache.add(new Sample(now - 2000));
        cache.add(new Sample(now - 1000));
        // With a 60 s expiry nothing here expires, so the 1000 ms interval decides: -5000 kept,
        // -4400 and the repeated -5000 dropped, then -4000, -2000 and -1000 each at least 1000 ms
        // after the last kept, giving 4.
        assertEquals(4, cache.count());

        // The sample at -2000 is not returned, so the start bound is inclusive and the end bound
        // exclusive; a reversed range gives an empty list.
        assertEquals(List.of(now - 5000, now - 4000), times(cache.between(now - 5000, now - 2000)));
        assertTrue(cache.between(now, now - 1).isEmpty());
        // The newest two come back oldest first, and asking for more than are held returns all 4.
        assertEquals(List.of(now - 2000, now - 1000), times(cache.takeLast(2)));
        assertEquals(4, cache.takeLast(10).size());
        // The oldest sample is 5000 ms old plus the few milliseconds the test has run, so it
        // counts as expired for a 5000 span but not for 6000.
        assertTrue(cache.isFrontExpired(5000));
        assertFalse(cache.isFrontExpired(6000));

        // drainAll hands back every sample and leaves the cache empty.
        assertEquals(4, cache.drainAll().size());
        assertTrue(cache.isEmpty());
    }

    @Test
    public void addingDropsSamplesOlderThanTheExpiry() {
        long now = System.currentTimeMillis();
        // With a 10 s expiry both 20 s old samples are dropped when added, leaving only the one
        // from 1 s ago.
        TimedCache<Sample> cache = new TimedCache<>(10_000);
        cache.add(new Sample(now - 20_000));
        cache.add(new Sample(now - 20_000));
        cache.add(new Sample(now - 1000));
        assertEquals(List.of(now - 1000), times(cache.snapshot()));
    }
}
