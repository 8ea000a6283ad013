package com.didiglobal.lolly

import okhttp3.Dns
import java.net.InetAddress

/**
 * Resolves a host from HTTP DNS's answers, querying the host when it has none (or only an
 * expired one without extendTTL). Hosts it must not serve (not allowed, downgraded, black hosts,
 * IP literals) and hosts without an answer go to the system resolver.
 */
class HttpDns private constructor() {

    fun lookup(host: String): List<InetAddress> {
        val manager = HttpDnsManager.getInstance()
        val param = (manager.config ?: throw IllegalStateException("HttpDns is not initialised")).dnsParam
        if (!param.allow || param.downgrade || host in param.blackHosts || isIpLiteral(host)) {
            return Dns.SYSTEM.lookup(host)
        }
        val now = System.currentTimeMillis()
        var record = manager.find(host)
        if (record == null || (record.isExpired(param.minTTL, now) && !param.extendTTL)) {
            manager.query(listOf(host))
            record = manager.find(host)
        } else if (record.isExpired(param.minTTL, now)) {
            runSafely { manager.query(listOf(host)) }
        }
        val addresses = record?.ips.orEmpty().mapNotNull { ip ->
            if (isIpLiteral(ip.ip)) InetAddress.getByName(ip.ip) else null
        }
        if (addresses.isEmpty()) {
            return Dns.SYSTEM.lookup(host)
        }
        return addresses
    }

    private fun isIpLiteral(host: String?): Boolean =
        host != null && (host.contains(':') || host.matches(IPV4))

    companion object {
        private val instance = HttpDns()
        private val IPV4 = Regex("\\d{1,3}(\\.\\d{1,3}){3}")

        @JvmStatic
        fun getInstance(): HttpDns = instance
    }
}
