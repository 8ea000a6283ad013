package com.didi.sdk.util;

/**
 * Text helpers.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** True for null and "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
