/*
 * Wraps a ConcurrentHashMap as a key-value cache with get, put, remove and clear; one shared
 * raw-typed instance lives in the nested Holder and is reached through getInstance, though
 * separate instances can also be constructed.
 */
package com.didi.sdk.tools.utils;

import java.util.concurrent.ConcurrentHashMap;

public class CacheMap<K, V> {

    public final ConcurrentHashMap<K, V> map;

    public CacheMap() {
        map = new ConcurrentHashMap<>();
    }

    public static CacheMap getInstance() {

        return Holder.getInstance();
    }

    public V get(K k) {
        return map.get(k);
    }

    public void clear() {
        map.clear();
    }

    public static class Holder {
        /**
         * Created when Holder is first loaded, so class loading builds the shared map lazily and
         * once.
         */
        public final static CacheMap INSTANCE = new CacheMap<>();

        public static CacheMap getInstance() {
            return INSTANCE;
        }
    }

    public void remove(K k) {
        map.remove(k);
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so a null argument throws
     * NullPointerException.
     */
    public void put(K k, V v) {
        map.put(k, v);
    }
}
