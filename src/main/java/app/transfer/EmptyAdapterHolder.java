/*
 * Final class with no fields, methods or constructors of its own.
 */
package app.transfer;

public final class EmptyAdapterHolder {
}
