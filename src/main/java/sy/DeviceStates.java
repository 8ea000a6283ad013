/*
 * Integer constants for device states: off, on, connecting and error.
 */
package sy;

public class DeviceStates {
    public static final int stateOn = 1;
    public static final int stateOff = 0;
    public static final int stateConnecting = 2;
    public static final int stateError = 3;
}
