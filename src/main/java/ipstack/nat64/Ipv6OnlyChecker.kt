/*
 * Reports whether a link has only IPv6 addresses. It returns true when every address with a
 * non-empty host string is IPv6 and there is at least one. Null properties give false.
 */
package ipstack.nat64

import android.net.LinkProperties
import com.peltelin.driver.util.hostAddressOrNull
import java.net.Inet6Address

/**
 * Description:ipv6only 检测
 *
 */
internal object Ipv6OnlyChecker : LinkPropertiesFilter {
    override fun filter(linkProperties: LinkProperties?): Boolean {
        linkProperties ?: return false
        var ipv6Empty = true
        val size = linkProperties.linkAddresses.map {
            it.address
        }.filter { address ->
            !address.hostAddressOrNull().isNullOrEmpty()
        }.find { address ->
            if (address is Inet6Address) {
                ipv6Empty = false
                false
            } else true
        }?.run {
            true
        } ?: false

        return if (size) false else !ipv6Empty
    }

}
