package com.peltelin.driver.util;

import java.net.InetAddress;

/**
 * Address helpers of the request layer.
 */
public final class InetUtil {

    private InetUtil() {
    }

    /** The address's IP text, or null for none. */
    public static String getIp(InetAddress address) {
        return address == null ? null : address.getHostAddress();
    }
}
