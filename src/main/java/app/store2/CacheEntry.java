/*
 * Holds a list of cache items and an optional payload stored under one cache key. hasNoItems
 * treats a null list the same as an empty one.
 */
package app.store2;

import app.cache.item.CacheItem;

import java.util.List;

public class CacheEntry {
    public List<CacheItem> items;
    public Object payload;

    public CacheEntry(List<CacheItem> items, Object payload) {
        this.items = items;
        this.payload = payload;
    }

    public boolean hasNoItems() {
        return items == null || items.isEmpty();
    }
}
