/*
 * Two mutable int values, primary and secondary, both starting at zero.
 */
package app.navigation;

public class ValuePair {
    public int primary = 0;
    public int secondary = 0;
}
