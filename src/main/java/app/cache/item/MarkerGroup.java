package app.cache.item;

import com.didi.common.map.model.MarkerDragListener;
import com.didi.common.map.model.MarkerItem;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

/**
 * MarkerGroup object, the custom marker collection.
 */
public interface MarkerGroup extends MapOverlay {

    /**
     * Sets whether the group of markers respond to click events.
     *
     * @param isEnable A boolean value
     *
     * @throws MapNotExistApiException
     *               when the specified Group of markers does not exist in the collection, then an exception is thrown
     */
    void setEnabled(boolean isEnable) throws MapNotExistApiException;

    /**
     * Set whether to display a group of markers.
     *
     * @param isVisible A boolean value if true is shown, else hide
     *
     * @throws MapNotExistApiException
     *               when the specified Group of markers does not exist in the collection, then an exception is thrown
     */
    void setGroupVisible(boolean isVisible) throws MapNotExistApiException;

    /**
     * Set the specified tag corresponds Group of markers whether the click event response.
     *
     * @param tag      Group of markers corresponding tag
     * @param isEnable A boolean value
     *
     * @return If true is set to success, otherwise failed
     *
     * @throws MapNotExistApiException
     *               when the specified Group of markers does not exist in the collection, then an exception is thrown
     */
    boolean setOptionEnabled(String tag, boolean isEnable) throws MapNotExistApiException;

    /**
     * Returns the specified tag corresponds Group of markers whether the click event response.
     *
     * @param tag Group of markers corresponding label
     *
     * @return A boolean value
     *
     * @throws MapNotExistApiException
     *               when the specified Group of markers does not exist in the collection, then an exception is thrown
     */
    boolean isOptionEnabled(String tag) throws MapNotExistApiException;

    /**
     * Set the specified Group of markers whether to display.
     *
     * @param option    bindy sets marker
     * @param isVisible A boolean value
     *
     * @return If true is set to success, otherwise failed
     *
     * @throws MapNotExistApiException
     *               when the specified Group of markers does not exist in the collection, then an exception is thrown
     */
    boolean setMarkerVisible(MarkerItem option, boolean isVisible)
            throws MapNotExistApiException;

    /**
     * Returns the specified Group of markers whether to display.
     *
     * @param option bindy sets marker
     *
     * @return A boolean value
     *
     * @throws MapNotExistApiException
     *               when the specified Group of markers does not exist in the collection, then an exception is thrown
     */
    boolean isMarkerVisible(MarkerItem option)
            throws MapNotExistApiException;

    /**
     * Returns the tag list that is used for managing different markers.
     *
     * @return the tag list
     *
     * @throws MapNotExistApiException
     *               when the specified Group of markers does not exist in the collection, then an exception is thrown
     */
    List<String> getTags() throws MapNotExistApiException;

    /**
     * add a list of bindy sets of markers,the option of bindyMarker should contains the markerId.
     *
     * @param options bindy a list of set markers
     *
     * @throws MapNotExistApiException
     *               when the specified Group of markers does not exist in the collection, then an exception is thrown
     */
    void addMarkers(List<MarkerItem> options) throws MapNotExistApiException;

    /**
     * add a bindy sets of markers,the option of bindyMarker should contains the markerId.
     *
     * @param option a bindy set of markers
     * @param onDragListener Used to monitor the drag of the marker
     *
     * @throws MapNotExistApiException
     *               when the specified Group of markers does not exist in the collection, then an exception is thrown
     */
    boolean addMarker(MarkerItem option, MarkerDragListener onDragListener) throws MapNotExistApiException;

    /**
     * remove a bindy set of markers
     *
     * @param option bindy marker to be remove
     *
     */
    void removeMarkerItem(MarkerItem option) throws MapNotExistApiException;

    /**
     * Adds by tag string instead of by MarkerItem, and returns a boolean like addMarker. Check the
     * result instead of assuming the tag now exists. Per the group's contract, the exception means
     * the group itself is missing, not that the add failed.
     */
    boolean addMarkerWithTag(String optionTag, MarkerDragListener onDragListener)
            throws MapNotExistApiException;

    /**
     * remove a tag from the group
     *
     * @param markerTag string which identify marker.
     *
     * @throws MapNotExistApiException
     *               when the specified Group of markers does not exist in the collection, then an exception is thrown
     */
    void removeTag(String markerTag) throws MapNotExistApiException;


    /**
     * Tags and MarkerItems are two separate keys into the group. addMarkerWithTag, removeTag and
     * containsTag work by tag; addMarker, removeMarkerItem and containsMarker work by item.
     */
    boolean containsTag(String markerTag) throws MapNotExistApiException;

    /**
     * Like every group call, this declares MapNotExistApiException for a group that is not in the
     * collection. A false answer and a missing group are therefore different outcomes.
     */
    boolean containsMarker(MarkerItem option) throws MapNotExistApiException;

}
