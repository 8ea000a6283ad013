/*
 * Final class with no members; it declares nothing beyond its type.
 */
package app.serving;

public final class EmptyServingHolder {
}
