package com.didi.tools.jvmti.exception;

/**
 * Stand-in for the JVMTI library's failure to prepare the runtime, naming the device.
 */
public class JvmTiEnvFailException extends RuntimeException {

    public JvmTiEnvFailException(String brand, String model, String manufacturer, String version) {
        super("jvmti env failed on " + brand + " " + model + " (" + manufacturer + ", Android " + version + ")");
    }
}
