/*
 * Keeps timestamped items in arrival order in a ConcurrentLinkedQueue. A new item is admitted only
 * if it is non-null, is not too close in time after the last admitted item, and, when duplicates
 * are disallowed, does not share that item's timestamp. After each admission the queue and
 * expiryMillis are passed to TrackerUtils.trimExpired. lastItem records the latest admitted item
 * and feeds both admission checks. Readers can select by time range, take the newest n, copy or
 * drain the queue.
 */
package app.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TimestampedItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import util.TrackerLog;
import util.TrackerUtils;

public class TimedCache<T extends TimestampedItem> {

    public static final String TAG = "CacheCollection";

    public Queue<T> items = new ConcurrentLinkedQueue<>();

    public long expiryMillis;

    public boolean duplicateAllowed;

    public T lastItem;

    public long minIntervalMillis = 0;

    public TimedCache(long millisExpiry) {
        this(millisExpiry, true);
    }

    public TimedCache(long millisExpiry, boolean isDuplicateAllowed) {
        this.expiryMillis = millisExpiry;
        this.duplicateAllowed = isDuplicateAllowed;
    }

    public void setExpiryMillis(long millis) {
        expiryMillis = millis;
    }

    public void setMinIntervalMillis(long millisInterval) {
        this.minIntervalMillis = millisInterval;
    }

    /**
     * The range is half-open: an item at startMillis is included and one at endMillis is not.
     * Non-positive bounds or an end not after the start give an empty list.
     */
    public List<T> between(long startMillis, long endMillis) {
        TrackerLog.log("[" + TAG + "] startMillis: " + startMillis + " endMillis: "
                + endMillis + " size: " + items.size());
        List<T> list = new LinkedList<T>();
        if (startMillis <= 0 || endMillis <= 0 || endMillis <= startMillis) {
            return list;
        }
        for (T item : items) {
            if (item.getTimeStamp() >= startMillis && item.getTimeStamp() < endMillis) {
                list.add(item);
            }
        }
        return list;
    }

    public List<T> snapshot() {
        return new ArrayList<T>(items);
    }

    /**
     * lastItem moves only when an item is accepted. clear() does not reset it, so later checks
     * still compare against it.
     */
    public void add(T item) {
        if (item != null && passesMinInterval(item) && isNotDuplicate(item)) {
            items.add(item);
            TrackerUtils.trimExpired(items, expiryMillis);
            lastItem = item;
        }
    }

    /**
     * Only a positive gap below the interval rejects. Example: with an interval of 1000 and the
     * last item at 5000, 5600 is rejected, while 6000 (gap 1000) and 4000 (negative gap) pass.
     */
    public final boolean passesMinInterval(@NonNull T newItem) {
        if (minIntervalMillis > 0 && lastItem != null) {
            long diff = newItem.getTimeStamp() - lastItem.getTimeStamp();
            if (diff > 0 && diff < minIntervalMillis) {
                return false;
            }
        }
        return true;
    }

    public final boolean isNotDuplicate(@NonNull T newItem) {
        return duplicateAllowed || lastItem == null
                || newItem.getTimeStamp() != lastItem.getTimeStamp();
    }

    public T peek() {
        return items.peek();
    }

    /**
     * Example: with 5 items and n = 2, start is 3, so the 4th and 5th items are returned. A
     * negative n makes the ArrayList constructor throw IllegalArgumentException.
     */
    public List<T> takeLast(int n) {
        List<T> list = new ArrayList<T>(n);
        int i = 0;
        int start = items.size() - n;
        if (start < 0) {
            start = 0;
        }
        for (T item : items) {
            i++;
            if (i > start) {
                list.add(item);
            }
        }
        return list;
    }

    public List<T> drainAll() {
        List<T> list = new LinkedList<T>();
        T item;
        while ((item = items.poll()) != null) {
            list.add(item);
        }
        return list;
    }

    public int count() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Compares the head's timestamp with the wall clock. An empty cache reports false.
     */
    public boolean isFrontExpired(long expiredThresholdInMillis) {
        T item = peek();
        if (item == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        return (now - item.getTimeStamp()) >= expiredThresholdInMillis;
    }

    public void clear() {
        items.clear();
    }

    @Nullable
    public T getLastItem() {
        return lastItem;
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public void setDuplicateAllowed(boolean isDuplicateAllowed) {
        this.duplicateAllowed = isDuplicateAllowed;
    }
}
