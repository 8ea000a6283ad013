package app.cache.item;

/** An item a map resource cache holds (a marker, a tagged value, ...). */
public interface CacheItem {
}
