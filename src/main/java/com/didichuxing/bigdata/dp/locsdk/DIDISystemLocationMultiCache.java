/*
 * Keeps three bounded lists of system location fixes behind one lock: every accepted raw Location,
 * DIDILocation fixes that pass a quality check, and fixes that fail it. addLocation is the entry
 * point. It drops fixes when the cache is off or Utils.isLocationCorrect rejects them, appends to
 * the raw list, converts the fix, trims both DIDILocation lists by count and age, then lets
 * tryAddLocation decide whether the fix joins validLocations or historyLocations. Each helper
 * takes the same ReentrantLock, so a thread that already holds it can call them without blocking
 * itself. getLatestIfReady hands out the newest qualified fix once enough have built up.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 返回一定数量的高质量location，或者所有的raw location
 */
public class DIDISystemLocationMultiCache {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile DIDISystemLocationMultiCache instance = null;

    public final LinkedList<DIDILocation> validLocations  = new LinkedList<>();
    public final LinkedList<DIDILocation>  historyLocations = new LinkedList<>();
    public final LinkedList<Location>      rawLocations   = new LinkedList<>();
    public final ReentrantLock               lock         = new ReentrantLock();
    /**
     * Fetched once when the singleton is built; every trim limit and quality threshold below is
     * read from this object.
     */
    public final ApolloProxy.SysLocCacheParams cacheParams = ApolloProxy.getSysLocCacheParams();

    private DIDISystemLocationMultiCache() {
    }

    public static DIDISystemLocationMultiCache getInstance() {
        if (instance == null) {
            synchronized (DIDISystemLocationMultiCache.class) {
                if (instance == null) {
                    instance = new DIDISystemLocationMultiCache();
                }
            }
        }
        return instance;
    }

    /**
     * 裁剪 list，清除超时数据
     */
    public final void trimList(LinkedList<DIDILocation> list, final int max_len, final int max_timeout) {
        lock.lock();
        try {
            // Age is measured on the elapsed-realtime clock, so entries are compared through
            // getElapsedRealtime on that same clock, and an entry older than max_timeout ms is
            // dropped.
            long now = SystemClock.elapsedRealtime();
            Iterator<DIDILocation> iter = list.iterator();
            while (iter.hasNext()) {
                long ts = iter.next().getElapsedRealtime();
                if (now - ts > max_timeout) {
                    iter.remove();
                }
            }
            // After expiry, the oldest entries at the head are removed until the count fits, e.g.
            // max_len 3 with 5 entries left removes the first two.
            while (list.size() > max_len) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 替换最后一个 location
     */
    public final void replaceLast(LinkedList<DIDILocation> list, DIDILocation loc) {
        lock.lock();
        try {
            // An empty list is left untouched, so in that case the new fix is not inserted at all.
            if (!list.isEmpty()) {
                list.removeLast();
                list.add(loc);
            }
        } finally {
            lock.unlock();
        }
    }

    /** 获取rawLocations的副本 */
    public ArrayList<Location> getRawLocations() {
        lock.lock();
        try {
            // The copy is taken under the lock so callers can iterate it while addLocation keeps
            // changing rawLocations.
            return new ArrayList<>(rawLocations);
        } finally {
            lock.unlock();
        }
    }

    /**
     * 如果location质量高，就将其加入到validLocations
     * @return false=location应加入到historyLocations
     */
    public final boolean tryAddLocation(DIDILocation loc) throws IllegalStateException {
        lock.lock();
        try {
            // 看看最后一个有效位置
            if (validLocations.isEmpty()) {
                // The first fix seeds the list only when its confidence exceeds minConfidence, yet
                // true is returned either way, so a rejected first fix does not go to
                // historyLocations.
                if (loc.getConfidence() > cacheParams.minConfidence) {
                    validLocations.add(loc);
                }
                return true;
            }
            DIDILocation lastLoc = peekLast(validLocations);
            // After the emptiness check above this is not expected; the exception is caught in
            // addLocation, which then stores the fix in neither list.
            if (lastLoc == null) {
                throw new IllegalStateException("lastLocation is null");
            }
            double disMeter = EvilTransform.distance(lastLoc.getLongitude(), lastLoc.getLatitude(),
                    loc.getLongitude(), loc.getLatitude());
            // Fix times are in ms and integer division truncates to whole seconds, e.g. 1000 ms
            // and 2500 ms apart gives 1 s; a fix older than the last valid one throws instead of
            // being classified.
            long timeInterval = (loc.getTime()-lastLoc.getTime()) / 1000;
            if (timeInterval < 0) {
                throw new IllegalStateException("location time back=" + timeInterval);
            }
            // A fix closer than minDistanceMeters to the last valid one replaces it rather than
            // being added, so a device standing still keeps one refreshed entry and the count does
            // not grow.
            if (disMeter < cacheParams.minDistanceMeters) {
                // insert whatever
                replaceLast(validLocations, loc);
                return true;
            }
            // Fixes in the same second divide by 1 to avoid dividing by zero; e.g. 120 m over 4 s
            // gives 30 per second, accepted only if below maxSpeed.
            double speed = disMeter / (timeInterval == 0 ? 1 : timeInterval);
            if (speed < cacheParams.maxSpeed) {
                if (cacheParams.historyCheckMode <= 0) {
                    // don't care
                    validLocations.add(loc);
                    return true;
                }
                // With the history check on, a fix that lies nearer the last rejected fix than the
                // last valid one returns false and is filed as history; with no history yet it is
                // accepted.
                DIDILocation lastHisLoc = peekLast(historyLocations);
                if (lastHisLoc == null) {
                    validLocations.add(loc);
                    return true;
                }
                double disHisMeter = EvilTransform.distance(lastHisLoc.getLongitude(), lastHisLoc.getLatitude(),
                        loc.getLongitude(), loc.getLatitude());
                if (disHisMeter < disMeter) {
                    return false;
                }
                validLocations.add(loc);
                return true;
            }
            // A jump from the last valid fix at maxSpeed or faster is rejected, and addLocation
            // then stores it in historyLocations.
            return false;
        } finally {
            lock.unlock();
        }
    }

    /** 返回list的最后一个元素，list为空时返回null */
    public final DIDILocation peekLast(LinkedList<DIDILocation> list) {
        lock.lock();
        try {
            return list.size() > 0 ? list.getLast() : null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * addLocation calls this before adding, so rawLocations can hold maxNumber + 1 entries
     * afterwards, and a maxNumber of 0 empties the list first.
     */
    public final void trimRawLocations(LinkedList<Location> list, int maxNumber) {
        lock.lock();
        try {
            while (list.size() > maxNumber) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    public void addLocation(Location location) {
        // When the cache is switched off nothing is stored, and the getters keep returning
        // whatever is already held.
        if (!cacheParams.enabled) {
            return;
        }
        if (!Utils.isLocationCorrect(location)) {
            LogHelper.log("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }
        // rawLocations
        lock.lock();
        try {
            trimRawLocations(rawLocations, cacheParams.maxRawCount);
            rawLocations.add(location);
        } finally {
            lock.unlock();
        }

        // validLocations = {Q(qualified)}
        // historyLocations = {!Q(qualified)}
        DIDILocation loc = DIDILocation.fromSystemLocation(location, "gps",
                1, System.currentTimeMillis());
        // Trimming before classification makes tryAddLocation compare against fixes still within
        // their timeouts; both lists share maxCount but age out on separate timeouts.
        trimList(validLocations, cacheParams.maxCount, cacheParams.validTimeoutMs);
        trimList(historyLocations, cacheParams.maxCount, cacheParams.historyTimeoutMs);
        try {
            // A false result means the fix failed the quality check and is kept as history; if
            // tryAddLocation throws, the fix stays only in rawLocations.
            if (!tryAddLocation(loc)) {
                lock.lock();
                try {
                    historyLocations.add(loc);
                } finally {
                    lock.unlock();
                }
            }
        } catch (IllegalStateException ex) {
            LogHelper.log("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:"+ex.getMessage());
        }
    }

    /** 如果当前缓存有足够的定位数据，则返回最新值 */
    public DIDILocation getLatestIfReady() {
        // Returns null until at least minValidCount qualified fixes are held, e.g. with
        // minValidCount 3 and two fixes, null.
        if (validLocations.size() >= cacheParams.minValidCount) {
            return peekLast(validLocations);
        }
        return null;
    }

    /**
     * Empties both classified lists but leaves rawLocations, which clearRawLocations handles on
     * its own.
     */
    public void clearHistory() {
        lock.lock();
        try {
            validLocations.clear();
            historyLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    public void clearRawLocations() {
        lock.lock();
        try {
            rawLocations.clear();
        } finally {
            lock.unlock();
        }
    }
}
