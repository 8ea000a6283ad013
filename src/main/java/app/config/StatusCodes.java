/*
 * Three int constants, implicitly public static final, valued one to three.
 */
package app.config;

public interface StatusCodes {
    int VALUE_TWO = 2;
    int VALUE_ONE = 1;
    int VALUE_THREE = 3;
}
