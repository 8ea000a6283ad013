/*
 * Keeps cache entries by string key in a ConcurrentHashMap and adds typed, null-returning lookups
 * by item index. That map rejects null keys and values, so every method screens out a null key
 * before touching it. The put methods replace whatever entry the key held before. Typed getters
 * run getItem and return null when the item is missing or is not of the requested class.
 */
package app.store2;

import androidx.annotation.Nullable;

import app.cache.item.CacheItem;
import tagged.TaggedCacheItem;

import com.didi.common.map.model.MarkerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceCache {
    public Map<String, CacheEntry> entries = new ConcurrentHashMap<String, CacheEntry>();

    public void clear() {
        entries.clear();
    }

    public void remove(String key) {
        if (key == null) return;
        entries.remove(key);
    }

    public void putItem(String key, CacheItem item) {
        putItemWithPayload(key, item, null);
    }

    public void putItemWithPayload(String key, CacheItem item, Object payload) {
        // A null item is dropped silently, and any existing entry for the key stays in place.
        if (key == null || item == null) return;
        List<CacheItem> singleItem = new ArrayList<>(1);
        singleItem.add(item);
        entries.put(key, new CacheEntry(singleItem, payload));
    }

    public void putItems(String key, List<CacheItem> items, Object payload) {
        // An empty list is ignored rather than stored, so the previous entry for the key remains.
        // A non-empty list is stored as given, not copied, so later changes by the caller show up
        // here.
        if (key == null || items == null || items.isEmpty()) return;
        entries.put(key, new CacheEntry(items, payload));
    }

    @Nullable
    public CacheItem getItem(String key, int index) {
        if (key == null) return null;
        CacheEntry entry = entries.get(key);
        if (entry == null || entry.items == null || entry.items.isEmpty()) return null;
        // A list of two items accepts only index 0 or 1; index 2 or -1 gives null.
        if (index < 0 || index >= entry.items.size()) return null;
        return entry.items.get(index);
    }

    public CacheItem getFirstItem(String key) {
        return getItem(key, 0);
    }

    public List<CacheItem> getItems(String key) {
        if (key == null) return null;
        CacheEntry entry = entries.get(key);
        if (entry == null || entry.items == null || entry.items.isEmpty()) return null;
        // Returns the stored list itself, so changes made through it alter the cache.
        return entry.items;
    }

    public Object getPayload(String key) {
        if (key == null) return null;
        CacheEntry entry = entries.get(key);
        // Does not check the items, so a payload is returned even if its list has since been
        // emptied.
        return entry != null ? entry.payload : null;
    }

    public CacheEntry getEntry(String key) {
        if (key == null) return null;
        return entries.get(key);
    }

    public boolean containsKey(String key) {
        return key != null && entries.containsKey(key);
    }

    public int size() {
        return entries.size();
    }

    public Set<String> getKeys() {
        // A live view of the map's keys that follows later puts and removals.
        return entries.keySet();
    }

    public Map<String, CacheEntry> snapshot() {
        // A shallow copy: later puts and removals don't reach it, but the CacheEntry objects are
        // shared.
        return new HashMap<>(entries);
    }

    public MarkerItem getFirstMarkerItem(String key) {
        CacheItem item = getFirstItem(key);
        return item instanceof MarkerItem ? (MarkerItem) item : null;
    }

    public MarkerItem getMapItem(String key, int index) {
        CacheItem item = getItem(key, index);
        return item instanceof MarkerItem ? (MarkerItem) item : null;
    }

    public TaggedCacheItem getTaggedItem(String key, int index) {
        CacheItem item = getItem(key, index);
        return item instanceof TaggedCacheItem ? (TaggedCacheItem) item : null;
    }

    public TaggedCacheItem getTaggedFirstItem(String key) {
        CacheItem item = getFirstItem(key);
        return item instanceof TaggedCacheItem ? (TaggedCacheItem) item : null;
    }
}
