/*
 * Drives NAT64 detection with LinkProperties built in the test and checks how the mapper then
 * rewrites IPv4 addresses. Detector and mapper keep their state in singletons, so the @After step
 * resets the config between tests. A network with only an IPv6 address counts as IPv6-only and
 * maps onto the well-known 64:ff9b::/96 prefix, either by default or as the network's own
 * discovered prefix. A network that also has an IPv4 address gives an invalid result, and
 * addresses pass through unchanged.
 */
package ipstack.nat64

import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import nat64.Nat64Listener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/** NAT64 as the app's start configures it (welneria.Nat64Setup): detection and address mapping. */
@RunWith(RobolectricTestRunner::class)
class Nat64Test {

    private val ipv4 = InetAddress.getByName("192.168.1.1")

    @After
    fun reset() {
        Nat64Mapper.resetConfig()
    }

    @Test
    fun anIpv6OnlyNetworkMapsIpv4ToTheConfiguredPrefix() {
        val told = ArrayList<Any>()
        Nat64Mapper.setListener(object : Nat64Listener() {
            override fun onResult(result: Any) {
                told.add(result)
            }
        })
        Nat64Detector.detect(network("2001:db8::5/64"))
        assertTrue(Nat64Mapper.result.ipv6Only)
        assertEquals(1, told.size)
        assertEquals(listOf(InetAddress.getByName("64:ff9b::c0a8:101")), Nat64Mapper.mapAddresses(listOf(ipv4)))
        val trace = Nat64Mapper.getTraceInfo()
        // Trace entry 2 lists the mapped addresses in bracketed, uncompressed form.
        assertEquals("[64:ff9b:0:0:0:0:c0a8:101]", trace[2])
        Nat64Mapper.setListener(null)
    }

    @Test
    fun theNetworksDiscoveredPrefixWinsAndAnIpv4NetworkMapsNothing() {
        val lp = network("2001:db8::5/64")
        lp.nat64Prefix = IpPrefix(InetAddress.getByName("64:ff9b::"), 96)
        Nat64Detector.detect(lp)
        assertEquals(listOf(InetAddress.getByName("64:ff9b::c0a8:101")), Nat64Mapper.mapAddresses(listOf(ipv4)))

        Nat64Detector.detect(network("10.0.0.5/24", "2001:db8::5/64"))
        assertFalse(Nat64Mapper.result.isValid())
        assertEquals(listOf(ipv4), Nat64Mapper.mapAddresses(listOf(ipv4)))
        // Empty link properties do not count as IPv6-only.
        assertFalse(Ipv6OnlyChecker.filter(LinkProperties()))
    }

    private fun network(vararg addresses: String) = LinkProperties().apply {
        addresses.forEach { addLinkAddress(LinkAddress(it)) }
    }
}
