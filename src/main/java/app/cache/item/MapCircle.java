package app.cache.item;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.ShapeStyle;
import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * Circle overlay defined by centre, radius and style. setStyle takes a whole ShapeStyle, while
 * setStrokeColor, setFillColor and setStrokeWidth each change one property. The interface leaves
 * it to the implementation which one wins when both are used. Every setter declares
 * MapNotExistApiException.
 */
public interface MapCircle extends MapOverlay {

    /**
     * Sets the coordinate that marks the centre of the circle in the map.
     *
     * @param center The coordinates of the center of the circle.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setCenter(LatLng center) throws MapNotExistApiException;

    /**
     * Sets the radius of the circle.
     *
     * @param radius The radius of the circle.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setRadius(double radius) throws MapNotExistApiException;

    /**
     * Sets the style information of the circle.
     *
     * @param style Determine the style of the circle.
     *
     * @throws MapNotExistApiException
     *               when MarkerOptions does not exist in the Map Marker, this exception will be thrown out
     */
    void setStyle(ShapeStyle style) throws MapNotExistApiException;

    /**
     * Sets the style information of the stroke of the circle.
     *
     * @param strokeColor The stroke color of the circle.
     *
     * @throws MapNotExistApiException
     *               when MarkerOptions does not exist in the Map Marker, this exception will be thrown out
     */
    void setStrokeColor(int strokeColor) throws MapNotExistApiException;

    /**
     * Sets the fill color of the circle. The fill color is the color inside the circle.
     *
     * @param fillColor The fill color of the circle.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setFillColor(int fillColor) throws MapNotExistApiException;

    /**
     * Sets the width of the stroke of the circle.
     *
     * @param strokeWidth The width of the stroke of the circle.
     *
     * @throws MapNotExistApiException when MarkerOptions does not exist in the Map Marker, this
     *                                 exception will be thrown out
     */
    void setStrokeWidth(float strokeWidth) throws MapNotExistApiException;

}
