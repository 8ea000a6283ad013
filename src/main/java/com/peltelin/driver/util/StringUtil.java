package com.peltelin.driver.util;

/**
 * String checks of the driver app.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
