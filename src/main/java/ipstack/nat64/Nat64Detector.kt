/*
 * Runs NAT64 detection on a link's properties and always publishes the built result to
 * Nat64Mapper.result, whose setter notifies any listener. A check that is switched on and fails
 * ends the run early, so the fields after it stay unset. An exception's message goes into the
 * trace.
 */
package ipstack.nat64

import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil

/**
 * Description:检测
 *
 */
internal object Nat64Detector {


    fun detect(linkProperties: LinkProperties?) {
        val result = Nat64Result()
        try {
            if (Nat64Switches.isIpv6OnlyEnabled()) {
                result.ipv6Only = Ipv6OnlyChecker.filter(linkProperties)
                if (!result.ipv6Only) {
                    return
                }
            }
            //是否仅使用ipv4
            if (Nat64Switches.isIpv4OnlyEnabled()) {
                result.ipv4Only = Ipv4OnlyChecker.filter(linkProperties)
                if (!result.ipv4Only) {
                    return
                }
            }
            //进行Prefix检测
            val nat64PrefixUtil = Nat64PrefixUtil()
            result.nat64Detected = nat64PrefixUtil.detect(linkProperties)
            // Prefix detection still runs when the NAT64 switch is off, so the prefix and trace
            // are kept while the detected flag is forced to false.
            if (!Nat64Switches.isNat64Enabled()) {
                result.nat64Detected = false
            }
            result.prefix = nat64PrefixUtil.getPrefix()
            result.addTrace(nat64PrefixUtil.getTrace())
        } catch (e: Throwable) {
            result.addTrace(e.message ?: "")
        } finally {
            Nat64Mapper.result = result.build()
        }
    }
}
