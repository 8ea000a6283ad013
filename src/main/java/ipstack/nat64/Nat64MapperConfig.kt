package ipstack.nat64

/**
 * The NAT64 mapper's config. The setters stage values; apply() makes them take effect together.
 * The prefix is the one mapped to on an IPv6-only network that reports none (with fallback on).
 */
class Nat64MapperConfig {
    private val staged = HashMap<String, Any>()

    @Volatile
    private var applied: Map<String, Any> = emptyMap()

    fun setMappingEnabled(enabled: Boolean) = stage("mapping", enabled)
    fun setCacheEnabled(enabled: Boolean) = stage("cache", enabled)
    fun setIpv4Enabled(enabled: Boolean) = stage("ipv4", enabled)
    fun setIpv6Enabled(enabled: Boolean) = stage("ipv6", enabled)
    fun setPrefix(prefix: String) = stage("prefix", prefix)
    fun setMode(mode: Int) = stage("mode", mode)

    @Synchronized
    fun apply() {
        applied = HashMap(staged)
    }

    fun isMappingEnabled(): Boolean = applied["mapping"] == true

    fun getPrefix(): String = applied["prefix"] as? String ?: ""

    @Synchronized
    private fun stage(key: String, value: Any) {
        staged[key] = value
    }
}
