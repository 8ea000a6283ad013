/*
 * Appends a fixed-size resize query to an image URL and returns "" for a null or empty url. For
 * example, "a.png" with width 100 and height 50 gives
 * "a.png?x-s3-process=image/resize,m_fixed,w_100,h_50".
 */
package com.sdk.address.util;

import com.didi.sdk.util.TextUtil;

/**
 * 图片 url 帮助类
 */
public class ImageUrlUtils {
    public static String buildResizeUrl(String url, int width, int height) {

        if (TextUtil.isEmpty(url)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(url);
        builder.append("?x-s3-process=image/resize,m_fixed,w_")
                .append(width)
                .append(",h_")
                .append(height);

        return builder.toString();
    }
}
