package tagged;

import app.cache.item.CacheItem;

/** A cached value with the tag it is known by. */
public class TaggedCacheItem implements CacheItem {
    public final String tag;
    public final Object value;

    public TaggedCacheItem(String tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
