/*
 * Empty class with no fields or methods.
 */
package n40;

public class Placeholder {
}
