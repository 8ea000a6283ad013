/*
 * Integer mode constants zero, one and two, for implementing types.
 */
package app.order;

public interface ModeCodes {
    int MODE_ONE = 1; // 1
    int MODE_TWO = 2; // 2
    int MODE_ZERO = 0; // 0
}
