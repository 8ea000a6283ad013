/*
 * Measures wall-clock time between start and stop calls, keeping a running count, total and
 * integer average. stop logs each result under the TimeStat logger, and getAverageMs returns the
 * latest average.
 */
package d;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

/**
 * 耗时统计工具
 */
public final class StatTimer {

    public final boolean enabled = true;
    public final Logger logger = LoggerFactory.getLogger("TimeStat");
    public String name;
    public long startMs;
    public long totalMs;
    public long averageMs;
    public long operationCount;

    public StatTimer(String name) {
        this.name = name;
    }

    public void start() {
        startMs = System.currentTimeMillis();
    }

    /**
     * The elapsed time runs from the most recent start, so stop called twice without a new start
     * counts the same span again.
     */
    public long stop() {
        long processMs = System.currentTimeMillis() - startMs;
        operationCount++;
        totalMs += processMs;
        // Integer division truncates, e.g. a total of 250 ms over 3 stops gives 83.
        averageMs = totalMs / operationCount;
        logger.info(name + ": total operation: " + operationCount + ", process time: " + processMs + "ms, avg time: " + averageMs + "ms");
        return processMs;
    }

    public long getAverageMs() {
        return averageMs;
    }
}
