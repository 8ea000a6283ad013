package app.cache.item;

import com.didi.common.map.model.OverlayOptions;

import java.util.List;

/**
 * An element located on the map.
 */
public interface MapElement {

    /**
     * Map elements that identify the value of the identity
     */
    String getId();

    /**
     * Remove this elements from the map
     */
    void remove();

    /**
     * Update the elements through the new Option.
     */
    void updateData(List<OverlayOptions> options);

}
