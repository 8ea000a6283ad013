package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the security tracker's stored keys and values as Base64 text of their UTF-8 bytes, and
 * back. Null stays null; text that is no such encoding decodes to null.
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
