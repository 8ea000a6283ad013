package com.didiglobal.lolly

import android.content.Context
import androidx.room.Room
import com.didiglobal.lolly.config.LollyConfig
import com.didiglobal.lolly.data.DnsRecord
import com.didiglobal.lolly.db.DBCacheType
import com.didiglobal.lolly.db.LollyDatabase
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import util.JsonUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * HTTP DNS: holds the answers that the app's host query (config.httpApi) gives, in memory and,
 * with a DB cache type, in its database. start() reads the database back and resolves the
 * pre-hosts on the DNS thread.
 */
class HttpDnsManager private constructor() {

    /** Receives the host query's response text, "" on failure. */
    fun interface HttpDnsCallback {
        fun onResponse(response: String)
    }

    @Volatile
    var config: LollyConfig? = null
        private set

    @Volatile
    private var database: LollyDatabase? = null
    private val records = ConcurrentHashMap<String, DnsRecord>()

    @Synchronized
    fun init(context: Context, lollyConfig: LollyConfig) {
        config = lollyConfig
        initTime = System.currentTimeMillis()
        if (lollyConfig.dnsParam.dbCacheType != DBCacheType.NO_CACHE) {
            database = Room.databaseBuilder(context.applicationContext, LollyDatabase::class.java, LollyDatabase.NAME).build()
        }
    }

    fun start() {
        val param = config?.dnsParam ?: return
        runSafely {
            database?.dnsRecordDao()?.getAll()?.forEach { records[it.host] = it }
            if (param.preHosts.isNotEmpty()) {
                query(param.preHosts)
            }
        }
    }

    fun find(host: String): DnsRecord? = records[host]

    /** Queries the hosts and keeps each answer; returns when the answer came or after 10 s. */
    fun query(hosts: List<String>) {
        val api = config?.httpApi ?: return
        val done = CountDownLatch(1)
        api.query(hosts) { response ->
            try {
                val answers = parse(response)
                val now = System.currentTimeMillis()
                answers.forEach {
                    it.time = now
                    records[it.host] = it
                    database?.dnsRecordDao()?.insert(it)
                }
                config?.traceApi?.trackEvent("id_http_dns_query", "label_http_dns_query",
                    hashMapOf<String, Any>("hosts" to hosts.joinToString(" "), "answers" to answers.size))
            } finally {
                done.countDown()
            }
        }
        done.await(10, TimeUnit.SECONDS)
    }

    /** The records of a response {errno, data: {list: [DnsRecord]}}; none for a failed one. */
    private fun parse(response: String): List<DnsRecord> {
        if (response.isEmpty()) return emptyList()
        val root = JsonParser.parseString(response).asJsonObject
        if (root.get("errno")?.asInt != 0) return emptyList()
        val list = root.getAsJsonObject("data")?.getAsJsonArray("list") ?: return emptyList()
        return JsonUtils.fromJson<List<DnsRecord>>(list.toString(), object : TypeToken<List<DnsRecord>>() {}.type)
            ?: emptyList()
    }

    companion object {
        private val instance = HttpDnsManager()

        @Volatile
        private var initError = false

        @Volatile
        private var initTime = 0L

        @JvmStatic
        fun getInstance(): HttpDnsManager = instance

        @JvmStatic
        fun setInitError(error: Boolean) {
            initError = error
        }

        @JvmStatic
        fun isInitError(): Boolean = initError

        @JvmStatic
        fun getInitTime(): Long = initTime
    }
}
