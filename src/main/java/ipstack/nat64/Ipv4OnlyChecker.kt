package ipstack.nat64

import android.net.LinkProperties
import java.net.Inet4Address

/** True only when the network has at least one address and all are IPv4. */
internal object Ipv4OnlyChecker : LinkPropertiesFilter {
    override fun filter(linkProperties: LinkProperties?): Boolean {
        val addresses = linkProperties?.linkAddresses?.map { it.address } ?: return false
        return addresses.isNotEmpty() && addresses.all { it is Inet4Address }
    }
}
