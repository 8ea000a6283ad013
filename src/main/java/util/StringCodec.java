/*
 * Null-tolerant wrappers over codec.StringCodec and URLEncoder.
 */
package util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Text encodings for request values; null encodes as the empty string. */
public class StringCodec {

    public static String base64Encode(String value) {
        // Fully qualified because this class shares the simple name StringCodec.
        return value == null ? "" : codec.StringCodec.encode(value);
    }

    public static String urlEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Form-encodes as UTF-8, so "a b&c" becomes "a+b%26c". Every Java runtime supports
            // UTF-8, so the wrap only satisfies the checked exception.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
