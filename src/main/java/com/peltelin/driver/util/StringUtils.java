/*
 * Null-tolerant string checks through Android's TextUtils: isEmpty treats null as empty, and
 * isSameString counts two nulls as equal.
 */
package com.peltelin.driver.util;

import android.text.TextUtils;

/**
 * String checks of the serving code.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isSameString(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
