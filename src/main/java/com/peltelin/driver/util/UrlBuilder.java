/*
 * Builds a URL by appending key=value query parameters to a base string, choosing '?' or '&' as
 * separator and optionally percent-encoding values; it also extracts the query part from a full
 * URL. addParam and addParamEncoded skip empty keys or values, then call appendSeparator before
 * appendParam, and build returns the accumulated string.
 */
package com.peltelin.driver.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    public String url;

    public UrlBuilder(String base) {
        this.url = base;
    }

    /**
     * Adds '?' when the URL has none yet and '&' otherwise, unless it already ends in either; an
     * empty base gets no separator, so new UrlBuilder("").addParam("a", "1") yields "a=1".
     */
    public final void appendSeparator() {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (url.endsWith("?") || url.endsWith("&")) {
            return;
        }

        if (!url.contains("?")) {
            url += "?";
        } else {
            url += "&";
        }
    }

    public final void appendParam(String key, String value, boolean needEncode) {
        url = url.concat(key).concat("=");

        // Encodes as UTF-8, falling back to the one-argument overload only if UTF-8 is reported
        // unsupported; for example "x y" becomes "x%20y".
        if (needEncode) {
            String valueEncode;
            try {
                valueEncode = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                valueEncode = URLEncoder.encode(value);
            }
            if (!TextUtils.isEmpty(valueEncode)) {
                // URLEncoder encodes blanks as '+', use '%20' instead
                valueEncode = valueEncode.replaceAll("\\+", "%20");
            }
            url = url.concat(valueEncode);
        } else {
            url = url.concat(value);
        }
    }

    public UrlBuilder addParam(String key, String value) {
        addParamEncoded(key, value, false);
        return this;
    }

    public UrlBuilder addParamEncoded(String key, String value, boolean needEncode) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        }

        appendSeparator();
        appendParam(key, value, needEncode);
        return this;
    }

    public String build() {
        return url;
    }

    /**
     * Requires a non-null URL; returns the text after the last '?', so "a?b?c" gives "c", and null
     * when there is no '?' or nothing follows it.
     */
    public static String extractQueryPart(String strUrl) {
        strUrl = strUrl.trim();
        String[] params = strUrl.split("[?]");
        String p = null;
        if (strUrl.length() > 1) {
            if (params.length > 1) {
                for (int i = 1; i < params.length; i++) {
                    p = params[i];
                }
            }
        }

        return p;
    }
}
