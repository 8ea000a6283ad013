package app.navigation;

/**
 * A way point of a route: its marker (rank = index of its route point, weight) and its node's
 * type, name, address and extra data.
 */
public class PassPoint extends RouteMarker {
    public int nodeType;
    public String nodeName;
    public String nodeAddress;
    public String nodeExtra;
}
