package markerstyle;

/**
 * A marker's icon style, as MapMarker.setIconStyle takes it.
 */
public class IconStyle {
}
