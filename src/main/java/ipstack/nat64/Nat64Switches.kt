package ipstack.nat64

import com.didichuxing.apollo.sdk.Apollo
import nat64.Nat64Settings

/**
 * Which NAT64 steps run: the app's NAT64 settings and mapper config, and, once a toggle name is
 * set, that Apollo toggle and its params ipv6_only (default 1), ipv4_only (0) and nat64 (1).
 */
internal object Nat64Switches {
    @Volatile
    private var apolloName: String? = null

    fun setApolloName(name: String) {
        apolloName = name
    }

    fun isEnabled(): Boolean = Nat64Settings.isEnabled() && Nat64Mapper.getMapperConfig().isMappingEnabled() &&
        apolloName.let { it == null || Apollo.getToggle(it).allow() }

    fun isIpv6OnlyEnabled(): Boolean = Nat64Settings.isAutoDetect() && param("ipv6_only", 1) == 1

    fun isIpv4OnlyEnabled(): Boolean = param("ipv4_only", 0) == 1

    fun isNat64Enabled(): Boolean = Nat64Settings.isEnabled() && param("nat64", 1) == 1

    private fun param(key: String, default: Int): Int =
        apolloName?.let { Apollo.getToggle(it).experiment?.getParam(key, default) } ?: default
}
