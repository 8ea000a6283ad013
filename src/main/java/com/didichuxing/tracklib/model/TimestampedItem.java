package com.didichuxing.tracklib.model;

/**
 * A sample that carries the time it was taken, in milliseconds; TimedCache orders and expires
 * samples by it.
 */
public interface TimestampedItem {
    long getTimeStamp();
}
