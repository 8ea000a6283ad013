package com.didi.sdk.tools.utils;

/**
 * Text helpers. sixtynineusentn is the emptiness check under the name its callers use.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** True for null or "". */
    public static boolean sixtynineusentn(String text) {
        return text == null || text.length() == 0;
    }
}
