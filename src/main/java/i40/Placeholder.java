/*
 * Declares an empty public class with no fields or methods.
 */
package i40;

public class Placeholder {
}
