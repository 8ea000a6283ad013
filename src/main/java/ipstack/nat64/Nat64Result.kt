package ipstack.nat64

/**
 * What NAT64 detection found for a network: whether it is IPv6-only or IPv4-only, whether NAT64
 * was detected and its prefix, and a trace of the steps.
 */
internal class Nat64Result {
    var ipv6Only = false
    var ipv4Only = false
    var nat64Detected = false
    var prefix: String = ""
    private val trace = StringBuffer()

    val ipv4Info: String
        get() = "ipv6Only=$ipv6Only,ipv4Only=$ipv4Only"

    val prefixInfo: String
        get() = "nat64=$nat64Detected,prefix=$prefix,trace=$trace"

    fun addTrace(step: String) {
        synchronized(trace) {
            if (trace.isNotEmpty()) trace.append(';')
            trace.append(step)
        }
    }

    fun build(): Nat64Result = this

    /** Valid when NAT64 was detected; only a valid result's prefix is mapped to. */
    fun isValid(): Boolean = nat64Detected

    override fun toString(): String = "$ipv4Info,$prefixInfo"

    companion object {
        @JvmStatic
        fun create(): Nat64Result = Nat64Result()
    }
}
