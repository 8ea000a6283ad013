package poimarker;

/**
 * How a POI marker reports its clicks.
 */
public class MarkerConfig {
}
