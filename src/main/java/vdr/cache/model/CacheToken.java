/*
 * Declares an empty class with no fields or methods.
 */
package vdr.cache.model;

public class CacheToken {
}
