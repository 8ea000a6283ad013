package app.cache.item;

/**
 * A map element drawn as an overlay (circle, marker, marker group).
 */
public interface MapOverlay extends MapElement {
}
