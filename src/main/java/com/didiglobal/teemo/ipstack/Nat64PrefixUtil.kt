package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import ipstack.nat64.Nat64Mapper
import nat64.Nat64Settings

/**
 * Finds a network's NAT64 prefix: the one the system discovered for it (LinkProperties'
 * NAT64 prefix); else, with fallback on, the mapper config's prefix.
 */
class Nat64PrefixUtil {
    private var prefix = ""
    private var trace = ""

    fun detect(linkProperties: LinkProperties?): Boolean {
        val discovered = linkProperties?.nat64Prefix
        if (discovered != null) {
            // The first 96 bits as six groups and a trailing ':', the form the mapper appends an
            // IPv4 address's two groups to.
            val bytes = discovered.rawAddress
            prefix = (0 until 6).joinToString(":", postfix = ":") {
                Integer.toHexString(((bytes[2 * it].toInt() and 0xff) shl 8) or (bytes[2 * it + 1].toInt() and 0xff))
            }
            trace = "discovered $discovered"
        } else if (Nat64Settings.isFallbackEnabled() && Nat64Mapper.getMapperConfig().getPrefix().isNotEmpty()) {
            prefix = Nat64Mapper.getMapperConfig().getPrefix()
            trace = "configured $prefix"
        } else {
            prefix = ""
            trace = "no prefix"
        }
        return prefix.isNotEmpty()
    }

    fun getPrefix(): String = prefix

    fun getTrace(): String = trace
}
