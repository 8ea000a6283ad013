package app.cache.item;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerClickListener;
import com.didi.common.map.model.MarkerDragListener;
import com.didi.common.map.model.MarkerItem;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

import markerstyle.IconStyle;

/**
 * Marker overlay. Every call except setIcon declares MapNotExistApiException, so callers must
 * handle it even for plain getters such as isVisible or getAnchor.
 */
public interface MapMarker extends MapOverlay {

    /**
     * Sets the alpha as value in [0, 1].
     *
     * @param alpha The alpha setting.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setAlpha(float alpha) throws MapNotExistApiException;

    /**
     * Sets the title string.
     *
     * @param title The title string.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setTitle(String title) throws MapNotExistApiException;

    /**
     * Sets the snippet string.
     *
     * @param snippet The snippet string.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setSnippet(String snippet) throws MapNotExistApiException;

    /**
     * Declares the same MapNotExistApiException contract as the other setters. IconStyle comes
     * from the markerstyle package, not the map model.
     */
    void setIconStyle(IconStyle iconStyle) throws MapNotExistApiException;

    /**
     * Sets The ContentDescription is used for accessibility.
     *
     * @param contentDescription The Content Description string.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setTouchableContent(String contentDescription) throws MapNotExistApiException;

    /**
     * Sets the anchor of the marker icon. The x value is the horizontal ratio and the y value
     * the vertical ratio of the icon, measured from its top-left corner. Thus the anchor
     * (0.5, 0.5) means that the center of the image will be positioned at the marker position.
     *
     * @param pointF The value of the anchor.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setAnchor(PointF pointF) throws MapNotExistApiException;

    /**
     * Sets the anchor offset as value in [0,1].
     *
     * <pre>
     *    (0,0)--------+x
     *         |        |
     *         |        |
     *         |        |
     *        +y--------(1,1)
     * </pre>
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setAnchorOffset(float offsetX, float offsetY) throws MapNotExistApiException;

    /**
     * Sets the marker position.
     *
     * @param latLng The specified Position for the marker.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setPosition(LatLng latLng) throws MapNotExistApiException;

    /**
     * Sets the marker icon, displayed above the map.
     *
     * @param bitmapDescriptor The specified icon.
     */
    void setIcon(Marker marker, BitmapDescriptor bitmapDescriptor);
    
    /**
     * Unlike setIcon, this takes a Context instead of a Marker and declares
     * MapNotExistApiException, so the two are not interchangeable at call sites.
     */
    void setIconBitmap(Context context, BitmapDescriptor markerIcon) throws MapNotExistApiException;

    /**
     * Sets the Z-index of the Marker, which defines the order in which it is shown when Markers
     * overlap on top of each other.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setZIndex(int zIndex) throws MapNotExistApiException;

    /**
     * Sets if the Marker will be draggable by the user.
     *
     * @param b Determine whether the Marker is draggable.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setDraggable(boolean b) throws MapNotExistApiException;

    /**
     * Sets if the Marker will be visible.
     *
     * @param b Determine whether the Marker is visible.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setVisible(boolean b) throws MapNotExistApiException;

    /**
     * Sets the appearance of the marker as either flat relative to the map surface or as a "billboard" facing the camera.
     *
     * @param b Determine the appearance of the marker.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setFlat(boolean b) throws MapNotExistApiException;

    /**
     * Sets the clockwise rotation of the marker in degrees from its default orientation.
     *
     * @param rotation The rotation in degrees.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setRotation(float rotation) throws MapNotExistApiException;

    /**
     * Sets whether the marker may show an infoWindow.
     *
     * @param visible Determine whether the infoWindow enabled.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setInfoWindowEnabled(boolean visible) throws MapNotExistApiException;

    /**
     * Sets the InfoWindow anchor as value in [0, 1].
     *
     * The offsetX is the horizontal ratio and the offsetY the vertical ratio of the infoWindow,
     * measured from its top-left corner.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setInfoWindowAnchorOffset(float offsetX, float offsetY) throws MapNotExistApiException;

    /**
     * Sets the size of the marker icon.
     *
     * @param width  The width of marker icon
     * @param height The height of marker icon
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setSize(int width, int height) throws MapNotExistApiException;

    /**
     * Sets the infoWindow offset as value in [x, y].
     *
     * @param p The point of offset x, y.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setInfoWindowOffset(PointF p) throws MapNotExistApiException;

    /**
     * Returns the InfoWindow of this marker.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    InfoWindow getInfoWindow() throws MapNotExistApiException;

    /**
     * Sets the clickable setting.
     *
     * @param b Determine whether the marker is clickable
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setClickable(boolean b) throws MapNotExistApiException;

    /**
     * Sets the InfoWindow in the top of this marker
     *
     */
    void showInfoWindow() throws MapNotExistApiException;

    /**
     *
     * Returns the visible setting.
     *
     * @return Determine whether the marker is visible.
     *
     * @throws MapNotExistApiException
     *               when MarkerOptions does not exist in the Map Marker, this exception will be thrown out
     */
    boolean isVisible() throws MapNotExistApiException;

    /**
     *
     * Returns the flat setting.
     *
     * @return Determine whether is flat setting.
     *
     * @throws MapNotExistApiException
     *               when MarkerOptions does not exist in the Map Marker, this exception will be thrown out
     */
    boolean isFlat() throws MapNotExistApiException;

    /**
     *
     * return the infowindow which is showing.
     *
     * @throws MapNotExistApiException
     *               when MarkerOptions does not exist in the Map Marker, this exception will be thrown out
     */
    InfoWindow getInfoWindowView(Map.InfoWindowAdapter.Position position) throws MapNotExistApiException;

    /**
     * Returns the draggable setting.
     *
     * @return Determine whether the draggable setting.
     *
     * @throws MapNotExistApiException
     *               when MarkerOptions does not exist in the Map Marker, this exception will be thrown out
     */
    boolean isDraggable() throws MapNotExistApiException;


    /**
     * Returns the bounds of the marker icon.
     *
     * @return the bounds of the marker icon
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    Rect getBounds() throws MapNotExistApiException;

    /**
     * Returns the bounds of the marker infoWindow.
     *
     * @return the bounds of the marker infoWindow
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    Rect getInfoWindowBounds() throws MapNotExistApiException;


    /**
     * Returns the points of markers.
     *
     * @return the points of marker
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    List<LatLng> getPoints() throws MapNotExistApiException;

    /**
     * Reports whether an info window is shown now. This is separate from setInfoWindowEnabled,
     * which only allows one to be shown.
     */
    boolean isInfoWindowShown() throws MapNotExistApiException;

    /**
     * Uses the ratio form described at setAnchor. With (0.5, 1.0) on a 40x60 icon, point (20, 60),
     * the bottom centre, sits on the marker position.
     */
    PointF getAnchor() throws MapNotExistApiException;

    void startAnimation(Animation animation) throws MapNotExistApiException;

    /**
     * A boolean switch only. The animations themselves are passed to startAnimation, and the
     * interface does not tie one call to the other.
     */
    void setAnimated(boolean isAnimated) throws MapNotExistApiException;

    /**
     * Drag listeners have two paths. This one takes the model-level MarkerDragListener alone,
     * while setOnDragListener takes the map-level Map.OnMarkerDragListener together with a
     * MarkerItem.
     */
    void setDragListener(MarkerDragListener dragListener) throws MapNotExistApiException;

    /**
     * Takes a MarkerItem and returns the map-level Map.OnMarkerDragListener type, not the
     * MarkerDragListener given to setDragListener.
     */
    Map.OnMarkerDragListener getDragListener(MarkerItem markerItem) throws MapNotExistApiException;

    void setOnDragListener(Map.OnMarkerDragListener listener,
                           MarkerItem markerItem) throws MapNotExistApiException;

    /**
     * Click handling mirrors drag handling. A model-level MarkerClickListener is set here, and a
     * map-level Map.OnMarkerClickListener is paired with a MarkerItem in setOnClickListener.
     */
    void setMarkerClickListener(MarkerClickListener markerClickListener) throws MapNotExistApiException;

    /**
     * Returns the map-level click listener type for the given MarkerItem.
     */
    Map.OnMarkerClickListener getOnClickListener(MarkerItem markerItem) throws MapNotExistApiException;

    void setOnClickListener(Map.OnMarkerClickListener listener,
                            MarkerItem markerItem) throws MapNotExistApiException;

    /**
     * Event, info-window and adapter listeners exist only in the MarkerItem-paired form. There is
     * no model-level variant for them.
     */
    void setOnEventListener(Map.OnMarkerEventListener listener,
                            MarkerItem markerItem) throws MapNotExistApiException;

    void setAllowOverlap(boolean allowOverlap) throws MapNotExistApiException;

    void setOnInfoWindowListener(Map.OnInfoWindowListener onInfoWindowListener,
                                 MarkerItem markerItem) throws MapNotExistApiException;

    /**
     * The adapter is bound together with a MarkerItem. getInfoWindowView takes a
     * Map.InfoWindowAdapter.Position from this same adapter type.
     */
    void setInfoWindowAdapter(Map.InfoWindowAdapter adapter,
                              MarkerItem markerItem) throws MapNotExistApiException;

    /**
     * Priority and z-index are set through separate int setters. setZIndex is documented as the
     * draw order on overlap, and this interface states no relation between the two.
     */
    void setPriority(int priority) throws MapNotExistApiException;

}
