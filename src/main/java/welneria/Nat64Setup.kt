/*
 * Switches on NAT64 support: global settings come first, then a listener and a mapper
 * configuration for both IPv4 and IPv6 with caching, and a final apply call after every setter.
 */
package welneria

import nat64.Nat64Listener
import ipstack.nat64.Nat64Mapper
import nat64.Nat64Settings

object Nat64Setup {

    fun configure() {
        Nat64Settings.setEnabled(true)
        Nat64Settings.setAutoDetect(true)
        Nat64Settings.setFallbackEnabled(true)
        // 10000 ms is a 10-second timeout.
        Nat64Settings.setTimeoutMillis(10000L)
        Nat64Settings.setLogEnabled(true)

        Nat64Mapper.setListener(Nat64Listener())
        Nat64Mapper.getMapperConfig().setMappingEnabled(true)
        Nat64Mapper.getMapperConfig().setCacheEnabled(true)
        Nat64Mapper.getMapperConfig().setIpv4Enabled(true)
        Nat64Mapper.getMapperConfig().setIpv6Enabled(true)
        // 64:ff9b:: is the well-known NAT64 prefix from the IETF standard.
        Nat64Mapper.getMapperConfig().setPrefix("64:ff9b::")
        Nat64Mapper.getMapperConfig().setMode(1)
        Nat64Mapper.getMapperConfig().apply()
    }
}
