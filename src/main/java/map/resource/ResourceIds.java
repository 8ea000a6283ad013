/*
 * Holds one mutable static resource id, shared by all users and starting at zero.
 */
package map.resource;

public class ResourceIds {
    public static int resourceId;
}
