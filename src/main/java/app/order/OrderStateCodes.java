/*
 * Integer state constants: off is 0, on is 1, and a third is 2.
 */
package app.order;

public interface OrderStateCodes {
    int STATE_OFF = 0; // 0
    int STATE_ON = 1; // 1
    int STATE_TWO = 2; // 2
}
