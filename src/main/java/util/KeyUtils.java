package util;

import codec.StringCodec;

/**
 * Turns the security tracker's preference names into the keys they are stored under.
 */
public final class KeyUtils {

    private KeyUtils() {
    }

    public static String toKey(String name) {
        return StringCodec.encode(name);
    }
}
