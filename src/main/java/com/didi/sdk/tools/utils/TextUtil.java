package com.didi.sdk.tools.utils;

/**
 * Text helpers: com.didi.sdk.util.TextUtil under the names these callers use. sixtynineusentn is
 * its emptiness check.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean sixtynineusentn(String text) {
        return com.didi.sdk.util.TextUtil.isEmpty(text);
    }
}
